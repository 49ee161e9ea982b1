package common;

/** A function or production as a value: it is applied to its arguments, which may be thunks. */
public abstract class NodeFactory<T> {
  public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

  public abstract TypeRep getType();
}
