/*
 * A production declaration whose only synthesized attribute, namedSignature, is its signature
 * child. PgetValueDcl reads it to match declarations by name.
 */
package silver.compiler.definition.env;

import common.Lazy;

/** The declaration of a production with the signature namedSignature. */
public final class PprodDcl extends NValueDclInfo {
  public PprodDcl(boolean flag, Object namedSignature) {
    super(namedSignature);
  }

  public NNamedSignature getChild_namedSignature() {
    return (NNamedSignature) getChild(0);
  }

  @Override
  public Lazy getSynthesized(int index) {
    // Any other index gives null.
    return index == Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo
        ? context -> getChild_namedSignature() : null;
  }
}
