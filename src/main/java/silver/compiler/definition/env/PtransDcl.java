package silver.compiler.definition.env;

import common.StringCatter;
import silver.compiler.definition.type.NType;

/** The declaration of the translation attribute fullName, whose value is a tree of type typerep. */
public final class PtransDcl extends NAttributeDclInfo {
  public PtransDcl(boolean flag, Object fullName, Object typerep) {
    super(fullName, typerep);
  }

  public StringCatter getChild_fullName() {
    return (StringCatter) getChild(0);
  }

  public NType getChild_typerep() {
    return (NType) getChild(1);
  }
}
