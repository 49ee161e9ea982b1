/*
 * A nonterminal type whose typeName attribute is its full name. PgetInhAndInhOnTransAttrsOn reads
 * it to find the nonterminal of a translation attribute.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.StringCatter;
import silver.compiler.definition.env.Init;

/** The type of the nonterminal named fullName. */
public final class PnonterminalType extends NType {
  public PnonterminalType(boolean flag, Object fullName) {
    super(fullName);
  }

  public StringCatter getChild_fullName() {
    return (StringCatter) getChild(0);
  }

  @Override
  public Lazy getSynthesized(int index) {
    // Any other index gives null.
    return index == Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type
        ? context -> getChild_fullName() : null;
  }
}
