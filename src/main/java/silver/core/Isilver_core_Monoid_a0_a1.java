package silver.core;

/** The monoid of a type that has a Plus instance: its empty value and its alternation. */
public final class Isilver_core_Monoid_a0_a1 {
  private final Isilver_core_Plus_List plus;

  public Isilver_core_Monoid_a0_a1(Isilver_core_Plus_List plus) {
    this.plus = plus;
  }

  public Object mempty() {
    return plus.empty();
  }

  public Object append(Object left, Object right) {
    return plus.alt(left, right);
  }
}
