/*
 * A signature element whose synthesized typerep attribute is simply its declared type child.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.StringCatter;
import silver.compiler.definition.type.NType;

/** The signature element elementName, of type typerep. */
public final class PnamedSignatureElement extends NNamedSignatureElement {
  public PnamedSignatureElement(boolean flag, Object elementName, Object typerep) {
    super(elementName, typerep);
  }

  public StringCatter getChild_elementName() {
    return (StringCatter) getChild(0);
  }

  public NType getChild_typerep() {
    return (NType) getChild(1);
  }

  @Override
  public Lazy getSynthesized(int index) {
    // Any other index gives null, and DecoratedNode.synthesized then throws IllegalStateException
    // for it.
    return index == Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement
        ? context -> getChild_typerep() : null;
  }
}
