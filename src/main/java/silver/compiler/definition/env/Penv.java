package silver.compiler.definition.env;

import common.ConsCell;

/** What is in scope: value declarations (ValueDclInfo) and attribute occurrences (OccursDclInfo). */
public final class Penv extends NEnv {
  public Penv(boolean flag, Object values, Object occurs) {
    super(values, occurs);
  }

  public ConsCell getChild_values() {
    return (ConsCell) getChild(0);
  }

  public ConsCell getChild_occurs() {
    return (ConsCell) getChild(1);
  }
}
