/*
 * Each test builds an environment from the signature g:p (a of type g:T, b of type g:U) plus
 * occurrence declarations and passes share sites to PsigSharingStitchPoints. It then compares the
 * result's toString, which Node and ConsCell build from production names and children, with the
 * expected text. The share helper fixes the sharing production to g:q and the parent to the
 * left-hand side, so only the element name, the source production and the source vertex vary.
 */
package silver.compiler.definition.flow.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;
import java.util.List;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.Penv;
import silver.compiler.definition.env.PinhDcl;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PoccursDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PsynDcl;
import silver.compiler.definition.env.PtransDcl;
import silver.compiler.definition.flow.ast.Init;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsigShareSite;
import silver.compiler.definition.type.PnonterminalType;

class PsigSharingStitchPointsTest {
  private static final OriginContext ctx = new OriginContext();
  private static final PnonterminalType typeT = new PnonterminalType(false, str("g:T"));
  private static final PnonterminalType typeU = new PnonterminalType(false, str("g:U"));
  private static final PprodDcl dclP = prodDcl("g:p", new PnamedSignatureElement(false, str("a"), typeT),
      new PnamedSignatureElement(false, str("b"), typeU));

  @Test
  void oneStitchPointPerShareSiteInOrder() {
    // g:T carries inherited g:i1 and g:U carries inherited g:u1.
    Penv env = new Penv(false, ConsCell.fromList(List.of(dclP)), ConsCell.fromList(List.of(
        occurs("g:T", new PinhDcl(false, str("g:i1"))), occurs("g:U", new PinhDcl(false, str("g:u1"))))));
    // An anonymous flow definition that is not a PsigShareSite; the expected output shows it
    // yields no point.
    NFlowDef notAShareSite = new NFlowDef() {};
    ConsCell points = PsigSharingStitchPoints.invoke(ctx, null, env, ConsCell.fromList(List.of(
        share("a", "g:p", new PrhsVertexType(false, str("x"))), notAShareSite, share("b", "g:p", Init.global_lhsVertexType))));
    // Each point's prod is the source production g:p, its target is the shared element, its lhs is
    // the left-hand side and its source is the share site's vertex. The attrs follow the element's
    // type: a is g:T, giving [g:i1], and b is g:U, giving [g:u1].
    assertEquals("[projectionStitchPoint(g:p, rhsVertexType(a), lhsVertexType(), rhsVertexType(x), [g:i1]), "
        + "projectionStitchPoint(g:p, rhsVertexType(b), lhsVertexType(), lhsVertexType(), [g:u1])]", points.toString());
  }

  @Test
  void attrsAreTheInheritedOnesThenThoseOnTranslationAttributes() {
    // g:T gets inherited g:i1 and g:i2 around a synthesized attribute and the translation
    // attribute g:tr of type g:U, while g:U has a synthesized attribute and inherited g:u1.
    Penv env = new Penv(false, ConsCell.fromList(List.of(dclP)), ConsCell.fromList(List.of(
        occurs("g:T", new PinhDcl(false, str("g:i1"))), occurs("g:T", new PsynDcl(false, str("g:s"))),
        occurs("g:T", new PtransDcl(false, str("g:tr"), typeU)), occurs("g:T", new PinhDcl(false, str("g:i2"))),
        occurs("g:U", new PsynDcl(false, str("g:us"))), occurs("g:U", new PinhDcl(false, str("g:u1"))))));
    // Synthesized attributes are dropped, and both direct inherited names come first in
    // declaration order, followed by g:tr.g:u1 from g:U.
    assertEquals("[g:i1, g:i2, g:tr.g:u1]", firstPoint(env, "a").getChild_attrs().toString());
  }

  @Test
  void oneStitchPointPerDeclarationOfTheSourceProduction() {
    // g:p is declared twice and g:r once with no inputs, and with no occurrences every attrs list
    // is empty.
    Penv env = new Penv(false, ConsCell.fromList(List.of(dclP, prodDcl("g:r"), dclP)), ConsCell.nil);
    // This call goes through the factory, with the three arguments in an array. The share from
    // g:undeclared matches no declaration and adds nothing, while g:p's two declarations give two
    // identical points.
    Object points = PsigSharingStitchPoints.factory.invoke(ctx, new Object[]{null, env, ConsCell.fromList(List.of(
        share("a", "g:p", Init.global_lhsVertexType), share("a", "g:undeclared", Init.global_lhsVertexType)))}, null);
    String point = "projectionStitchPoint(g:p, rhsVertexType(a), lhsVertexType(), lhsVertexType(), [])";
    assertEquals("[" + point + ", " + point + "]", points.toString());
  }

  @Test
  void failureInsideInvokeIsRethrownNamingTheFunction() {
    // A StringCatter in place of the environment leads to a ClassCastException, which the test
    // expects wrapped in a TraceException that names the function.
    TraceException thrown = assertThrows(TraceException.class, () -> PsigSharingStitchPoints.invoke(ctx, null,
        str("not an env"), ConsCell.fromList(List.of(share("a", "g:p", Init.global_lhsVertexType)))));
    assertEquals("Error while evaluating function silver:compiler:definition:flow:driver:sigSharingStitchPoints",
        thrown.getMessage());
    assertInstanceOf(ClassCastException.class, thrown.getCause());
  }

  @Test
  void missingSignatureElementStopsEvaluationOnlyWhenAttrsAreRead() {
    // c is not an input of g:p, yet building the point succeeds; the lookup error appears only
    // when attrs is forced.
    PprojectionStitchPoint point = firstPoint(new Penv(false, ConsCell.fromList(List.of(dclP)), ConsCell.nil), "c");
    RuntimeException thrown = assertThrows(RuntimeException.class, point::getChild_attrs);
    // The message is the one PlookupSignatureInputElem passes to Perror.
    assertEquals("No input element c in the signature of g:p", thrown.getMessage());
  }

  /**
   * Runs a single share of sigName from g:p with the lhs vertex as source and returns the first
   * point. An empty result gives null, because nil's head is null.
   */
  private static PprojectionStitchPoint firstPoint(Penv env, String sigName) {
    ConsCell defs = ConsCell.fromList(List.of(share(sigName, "g:p", Init.global_lhsVertexType)));
    return (PprojectionStitchPoint) PsigSharingStitchPoints.invoke(ctx, null, env, defs).head();
  }

  /**
   * The sharing production is always g:q and the parent the lhs vertex, while the expected points
   * report the source production instead.
   */
  private static PsigShareSite share(String sigName, String sourceProd, NVertexType source) {
    return new PsigShareSite(false, str("g:q"), str(sigName), str(sourceProd), source, Init.global_lhsVertexType);
  }

  /**
   * A production declaration with these inputs in order; with no inputs, the signature has an
   * empty input list.
   */
  private static PprodDcl prodDcl(String name, PnamedSignatureElement... inputs) {
    return new PprodDcl(false, new PnamedSignature(false, str(name), ConsCell.fromList(List.of(inputs))));
  }

  /**
   * Declares that attrDcl occurs on the nonterminal nt.
   */
  private static PoccursDcl occurs(String nt, NAttributeDclInfo attrDcl) {
    return new PoccursDcl(false, str(nt), attrDcl);
  }

  /**
   * Wraps a Java string as a StringCatter.
   */
  private static StringCatter str(String value) {
    return new StringCatter(value);
  }
}
