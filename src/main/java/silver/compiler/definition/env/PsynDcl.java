package silver.compiler.definition.env;

/** The declaration of the synthesized attribute fullName. */
public final class PsynDcl extends NAttributeDclInfo {
  public PsynDcl(boolean flag, Object fullName) {
    super(fullName);
  }
}
