/*
 * Holds a Java string. Without an equals method, callers compare names through toString.
 */
package common;

/** A Silver string. */
public final class StringCatter {
  private final String value;

  public StringCatter(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
