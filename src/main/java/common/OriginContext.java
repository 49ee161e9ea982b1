package common;

/** The context a function is called in. No origins are kept, so values pass through it unchanged. */
public final class OriginContext {
  public <T> T attrAccessCopy(T value) {
    return value;
  }
}
