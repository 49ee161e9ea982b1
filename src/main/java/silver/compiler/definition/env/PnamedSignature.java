package silver.compiler.definition.env;

import common.ConsCell;
import common.StringCatter;

/** The signature of the production fullName: its input elements, in order. */
public final class PnamedSignature extends NNamedSignature {
  public PnamedSignature(boolean flag, Object fullName, Object inputElements) {
    super(fullName, inputElements);
  }

  public StringCatter getChild_fullName() {
    return (StringCatter) getChild(0);
  }

  public ConsCell getChild_inputElements() {
    return (ConsCell) getChild(1);
  }
}
