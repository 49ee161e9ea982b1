package silver.compiler.definition.flow.ast;

import common.Node;

/** A flow definition of a production. */
public abstract class NFlowDef extends Node {
  protected NFlowDef(Object... children) {
    super(children);
  }
}
