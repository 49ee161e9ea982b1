package silver.compiler.definition.flow.ast;

import common.Node;

/** A node of a production's flow graph whose attributes are vertices. */
public abstract class NVertexType extends Node {
  protected NVertexType(Object... children) {
    super(children);
  }
}
