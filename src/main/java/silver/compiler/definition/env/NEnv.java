/*
 * Base of environments such as Penv; it adds nothing to Node.
 */
package silver.compiler.definition.env;

import common.Node;

public abstract class NEnv extends Node {
  protected NEnv(Object... children) {
    super(children);
  }
}
