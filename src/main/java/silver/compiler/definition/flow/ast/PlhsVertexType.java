package silver.compiler.definition.flow.ast;

/** The production's left-hand side. */
public final class PlhsVertexType extends NVertexType {
  public PlhsVertexType(boolean flag) {
  }
}
