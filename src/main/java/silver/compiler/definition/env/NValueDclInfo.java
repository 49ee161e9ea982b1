/*
 * Base of value declarations such as PprodDcl; it adds nothing to Node.
 */
package silver.compiler.definition.env;

import common.Node;

public abstract class NValueDclInfo extends Node {
  protected NValueDclInfo(Object... children) {
    super(children);
  }
}
