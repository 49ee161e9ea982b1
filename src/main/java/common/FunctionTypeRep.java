package common;

/** The function type constructor, taking its parameter types and then its result type. */
public final class FunctionTypeRep extends TypeRep {
  public final int params;
  public final String[] namedParams;

  public FunctionTypeRep(int params, String[] namedParams) {
    this.params = params;
    this.namedParams = namedParams;
  }
}
