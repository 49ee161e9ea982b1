/*
 * A vertex type naming a right-hand-side child. Node.toString prints it as rhsVertexType(name).
 */
package silver.compiler.definition.flow.ast;

import common.StringCatter;

/** The signature child named sigName. */
public final class PrhsVertexType extends NVertexType {
  public PrhsVertexType(boolean flag, Object sigName) {
    super(sigName);
  }

  public StringCatter getChild_sigName() {
    return (StringCatter) getChild(0);
  }
}
