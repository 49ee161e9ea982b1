package silver.compiler.definition.env;

import common.StringCatter;

/** The attribute declared by attrDcl occurs on the nonterminal named nt. */
public final class PoccursDcl extends NOccursDclInfo {
  public PoccursDcl(boolean flag, Object nt, Object attrDcl) {
    super(nt, attrDcl);
  }

  public StringCatter getChild_nt() {
    return (StringCatter) getChild(0);
  }

  public NAttributeDclInfo getChild_attrDcl() {
    return (NAttributeDclInfo) getChild(1);
  }
}
