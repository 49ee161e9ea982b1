/*
 * Builds an environment and two share sites by hand, runs PsigSharingStitchPoints on them, and
 * prints one line for each projection stitch point it returns. Each printed field comes from the
 * toString of Node, ConsCell or StringCatter.
 */
import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import java.util.List;
import silver.compiler.definition.env.Penv;
import silver.compiler.definition.env.PinhDcl;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PsynDcl;
import silver.compiler.definition.env.PtransDcl;
import silver.compiler.definition.flow.ast.Init;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsigShareSite;
import silver.compiler.definition.flow.driver.PprojectionStitchPoint;
import silver.compiler.definition.flow.driver.PsigSharingStitchPoints;
import silver.compiler.definition.type.PnonterminalType;

/**
 * A grammar with expressions (inherited env, synthesized value, translation attribute code of type
 * Code) and statements, and the production ex:main sharing its children with ex:add and ex:print.
 */
public class StitchPointsExample {
  public static void main(String[] args) {
    PnonterminalType expr = new PnonterminalType(false, str("ex:Expr"));
    PnonterminalType stmt = new PnonterminalType(false, str("ex:Stmt"));
    PnonterminalType code = new PnonterminalType(false, str("ex:Code"));
    PprodDcl add = new PprodDcl(false, new PnamedSignature(false, str("ex:add"), ConsCell.fromList(List.of(
        new PnamedSignatureElement(false, str("l"), expr), new PnamedSignatureElement(false, str("r"), expr)))));
    PprodDcl print = new PprodDcl(false, new PnamedSignature(false, str("ex:print"), ConsCell.fromList(List.of(
        new PnamedSignatureElement(false, str("s"), stmt)))));
    // ex:Expr carries inherited ex:env, synthesized ex:value and translation ex:code of type
    // ex:Code, and ex:Code carries inherited ex:target. By PgetInhAndInhOnTransAttrsOn's rules,
    // the inherited list for ex:Expr is therefore [ex:env, ex:code.ex:target] and the one for
    // ex:Stmt is [ex:indent].
    Penv env = new Penv(false, ConsCell.fromList(List.of(add, print)), ConsCell.fromList(List.of(
        new PoccursDcl(false, str("ex:Expr"), new PinhDcl(false, str("ex:env"))),
        new PoccursDcl(false, str("ex:Expr"), new PsynDcl(false, str("ex:value"))),
        new PoccursDcl(false, str("ex:Expr"), new PtransDcl(false, str("ex:code"), code)),
        new PoccursDcl(false, str("ex:Code"), new PinhDcl(false, str("ex:target"))),
        new PoccursDcl(false, str("ex:Stmt"), new PinhDcl(false, str("ex:indent"))))));
    // Each share names an element (r, s) that is looked up in the signature of the source
    // production (ex:add, ex:print). The tests expect reading attrs to fail for a name that the
    // signature lacks.
    ConsCell flowDefs = ConsCell.fromList(List.of(
        new PsigShareSite(false, str("ex:main"), str("r"), str("ex:add"), new PrhsVertexType(false, str("e")), Init.global_lhsVertexType),
        new PsigShareSite(false, str("ex:main"), str("s"), str("ex:print"), new PrhsVertexType(false, str("body")), Init.global_lhsVertexType)));

    ConsCell points = PsigSharingStitchPoints.invoke(new OriginContext(), null, env, flowDefs);
    for (ConsCell cell = points; !cell.isNil(); cell = cell.tail()) {
      PprojectionStitchPoint point = (PprojectionStitchPoint) cell.head();
      // Vertex types print as rhsVertexType(e) or lhsVertexType(), because Node.toString drops the
      // leading P of the class name and lists the children.
      System.out.println("in " + point.getChild_prod() + ": " + point.getChild_target() + " onto " + point.getChild_lhs()
          + " from " + point.getChild_source() + ", attributes " + point.getChild_attrs());
    }
  }

  /**
   * Wraps a Java string as the StringCatter that names and child values use.
   */
  private static StringCatter str(String value) {
    return new StringCatter(value);
  }
}
