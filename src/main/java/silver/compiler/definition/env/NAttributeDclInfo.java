/*
 * Base of attribute declarations such as PinhDcl and PtransDcl; it adds nothing to Node.
 */
package silver.compiler.definition.env;

import common.Node;

public abstract class NAttributeDclInfo extends Node {
  protected NAttributeDclInfo(Object... children) {
    super(children);
  }
}
