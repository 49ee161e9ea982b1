/*
 * Filters the environment's value declarations by the full name of the signature each one
 * synthesizes. Duplicates are kept in their order, and no match gives the empty list.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.TopNode;
import common.Util;
import java.util.ArrayList;
import java.util.List;

public final class PgetValueDcl {
  private PgetValueDcl() {
  }

  /** Every value declaration in env whose signature has the full name name, in order. */
  public static ConsCell invoke(OriginContext originCtx, Object name, Object env) {
    String fullName = Util.demand(name).toString();
    List<Object> found = new ArrayList<>();
    for (ConsCell cell = ((Penv) Util.demand(env)).getChild_values(); !cell.isNil(); cell = cell.tail()) {
      NValueDclInfo dcl = (NValueDclInfo) cell.head();
      // Each declaration is decorated at the root to read its namedSignature, and the cast
      // requires that signature to be a PnamedSignature.
      PnamedSignature signature = (PnamedSignature) dcl.decorate(TopNode.singleton, null, null)
          .synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
      if (signature.getChild_fullName().toString().equals(fullName)) {
        found.add(dcl);
      }
    }
    return ConsCell.fromList(found);
  }
}
