package common;

public final class Util {
  private Util() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T uncheckedCast(Object value) {
    return (T) value;
  }

  /** The value itself, or what it computes where it is a thunk. */
  public static Object demand(Object value) {
    return value instanceof Thunk ? ((Thunk<?>) value).eval() : value;
  }

  public static Object demandIndex(Object[] args, int index) {
    return demand(args[index]);
  }
}
