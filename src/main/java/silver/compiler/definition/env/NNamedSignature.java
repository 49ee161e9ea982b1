/*
 * Base of signatures such as PnamedSignature; it adds nothing to Node.
 */
package silver.compiler.definition.env;

import common.Node;

public abstract class NNamedSignature extends Node {
  protected NNamedSignature(Object... children) {
    super(children);
  }
}
