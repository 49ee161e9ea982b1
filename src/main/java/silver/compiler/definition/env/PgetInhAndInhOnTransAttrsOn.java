/*
 * Collects attribute names as StringCatters by scanning the environment's occurrence list, which
 * addInheritedOn walks in full on each call. One call collects the nonterminal's own inherited
 * attributes, then each translation attribute on it leads to one more call with a prefix. The
 * result therefore keeps declaration order within each group.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import java.util.ArrayList;
import java.util.List;

public final class PgetInhAndInhOnTransAttrsOn {
  private PgetInhAndInhOnTransAttrsOn() {
  }

  /**
   * The inherited attributes occurring on the nonterminal ntName, in order, then trans.inh for each
   * translation attribute trans occurring on it and each inherited attribute inh on trans's type.
   */
  public static ConsCell invoke(OriginContext originCtx, Object ntName, Object env) {
    String nt = Util.demand(ntName).toString();
    ConsCell occurs = ((Penv) Util.demand(env)).getChild_occurs();
    List<Object> names = new ArrayList<>();
    // All direct inherited names come first, before any translation attribute's names, whatever
    // their place in occurs.
    addInheritedOn(nt, occurs, "", names);
    for (ConsCell cell = occurs; !cell.isNil(); cell = cell.tail()) {
      PoccursDcl occurrence = (PoccursDcl) cell.head();
      if (occurrence.getChild_nt().toString().equals(nt) && occurrence.getChild_attrDcl() instanceof PtransDcl trans) {
        // The translation attribute's type is decorated at the root context to read its typeName.
        // For a PnonterminalType this is its full name; a type with no such equation makes
        // DecoratedNode.synthesized throw IllegalStateException.
        Object transType = trans.getChild_typerep().decorate(TopNode.singleton, null, null)
            .synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
        // For example, translation attribute g:tr of type g:U, where g:U has inherited g:u1, adds
        // g:tr.g:u1.
        addInheritedOn(transType.toString(), occurs, trans.getChild_fullName() + ".", names);
      }
    }
    return ConsCell.fromList(names);
  }

  private static void addInheritedOn(String nt, ConsCell occurs, String prefix, List<Object> names) {
    for (ConsCell cell = occurs; !cell.isNil(); cell = cell.tail()) {
      PoccursDcl occurrence = (PoccursDcl) cell.head();
      if (occurrence.getChild_nt().toString().equals(nt) && occurrence.getChild_attrDcl() instanceof PinhDcl inh) {
        names.add(new StringCatter(prefix + inh.getChild_fullName()));
      }
    }
  }
}
