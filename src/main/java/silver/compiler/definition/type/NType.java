/*
 * Base of types such as PnonterminalType; it adds nothing to Node.
 */
package silver.compiler.definition.type;

import common.Node;

public abstract class NType extends Node {
  protected NType(Object... children) {
    super(children);
  }
}
