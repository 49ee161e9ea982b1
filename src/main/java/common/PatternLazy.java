package common;

/** The body of a pattern match, applied to the value it matches. */
public interface PatternLazy<S, R> {
  R eval(DecoratedNode context, S scrutinee);
}
