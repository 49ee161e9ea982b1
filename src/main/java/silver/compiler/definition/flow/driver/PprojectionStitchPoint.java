/*
 * Holds five children that the getters force and cast by position, so the constructor's argument
 * order must match the getters' indexes.
 */
package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.StringCatter;
import silver.compiler.definition.flow.ast.NVertexType;

/** In production prod, the attrs of target are projected onto lhs and taken from source. */
public final class PprojectionStitchPoint extends NStitchPoint {
  public PprojectionStitchPoint(boolean flag, Object prod, Object target, Object lhs, Object source, Object attrs) {
    super(prod, target, lhs, source, attrs);
  }

  public StringCatter getChild_prod() {
    return (StringCatter) getChild(0);
  }

  public NVertexType getChild_target() {
    return (NVertexType) getChild(1);
  }

  public NVertexType getChild_lhs() {
    return (NVertexType) getChild(2);
  }

  public NVertexType getChild_source() {
    return (NVertexType) getChild(3);
  }

  /**
   * getChild forces a thunk here, so an error inside the attrs computation surfaces only when this
   * getter is called.
   */
  public ConsCell getChild_attrs() {
    return (ConsCell) getChild(4);
  }
}
