package silver.compiler.definition.flow.ast;

import common.StringCatter;

/**
 * In production prod, the signature element sigName is shared from source, a vertex of sourceProd,
 * whose parent vertex is parent.
 */
public final class PsigShareSite extends NFlowDef {
  public PsigShareSite(boolean flag, Object prod, Object sigName, Object sourceProd, Object source, Object parent) {
    super(prod, sigName, sourceProd, source, parent);
  }

  public StringCatter getChild_prod() {
    return (StringCatter) getChild(0);
  }

  public StringCatter getChild_sigName() {
    return (StringCatter) getChild(1);
  }

  public StringCatter getChild_sourceProd() {
    return (StringCatter) getChild(2);
  }

  public NVertexType getChild_source() {
    return (NVertexType) getChild(3);
  }

  public NVertexType getChild_parent() {
    return (NVertexType) getChild(4);
  }
}
