/*
 * Base of occurrence declarations such as PoccursDcl; it adds nothing to Node.
 */
package silver.compiler.definition.env;

import common.Node;

public abstract class NOccursDclInfo extends Node {
  protected NOccursDclInfo(Object... children) {
    super(children);
  }
}
