package common;

/** An equation: it computes an attribute's value for the decorated node it is given. */
public interface Lazy {
  Object eval(DecoratedNode context);
}
