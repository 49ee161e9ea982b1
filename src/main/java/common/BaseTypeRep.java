package common;

/** A type constructor named by its full name, such as a nonterminal or the list type "[]". */
public final class BaseTypeRep extends TypeRep {
  public final String name;

  public BaseTypeRep(String name) {
    this.name = name;
  }
}
