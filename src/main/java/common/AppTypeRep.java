package common;

/** A type constructor applied to one argument type. */
public final class AppTypeRep extends TypeRep {
  public final TypeRep constructor;
  public final TypeRep argument;

  public AppTypeRep(TypeRep constructor, TypeRep argument) {
    this.constructor = constructor;
    this.argument = argument;
  }
}
