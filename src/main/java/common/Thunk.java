package common;

/** A value computed on first demand and kept from then on. */
public final class Thunk<T> {
  public interface Evaluable<T> {
    T eval();
  }

  private Evaluable<T> body;
  private T value;

  public Thunk(Evaluable<T> body) {
    this.body = body;
  }

  public T eval() {
    if (body != null) {
      value = body.eval();
      body = null;
    }
    return value;
  }
}
