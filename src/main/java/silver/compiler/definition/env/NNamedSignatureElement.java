/*
 * Base of signature elements such as PnamedSignatureElement; it adds nothing to Node.
 */
package silver.compiler.definition.env;

import common.Node;

public abstract class NNamedSignatureElement extends Node {
  protected NNamedSignatureElement(Object... children) {
    super(children);
  }
}
