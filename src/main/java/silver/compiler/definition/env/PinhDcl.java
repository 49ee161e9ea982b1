package silver.compiler.definition.env;

import common.StringCatter;

/** The declaration of the inherited attribute fullName. */
public final class PinhDcl extends NAttributeDclInfo {
  public PinhDcl(boolean flag, Object fullName) {
    super(fullName);
  }

  public StringCatter getChild_fullName() {
    return (StringCatter) getChild(0);
  }
}
