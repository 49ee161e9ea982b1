package silver.compiler.definition.flow.driver;

import common.Node;

/** Where the flow graph of one production is joined to that of another. */
public abstract class NStitchPoint extends Node {
  protected NStitchPoint(Object... children) {
    super(children);
  }
}
