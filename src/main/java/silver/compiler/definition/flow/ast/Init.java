/*
 * Holds the single shared PlhsVertexType used for the left-hand side vertex.
 */
package silver.compiler.definition.flow.ast;

public final class Init {
  private Init() {
  }

  public static final NVertexType global_lhsVertexType = new PlhsVertexType(false);
}
