/*
 * Walks a signature's input elements in order and returns the first whose name matches, so with
 * duplicate names the first one wins. When no element matches, it raises an error instead of
 * returning.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import silver.core.Perror;

public final class PlookupSignatureInputElem {
  private PlookupSignatureInputElem() {
  }

  /** The input element called name in namedSignature; a name it lacks stops evaluation. */
  public static NNamedSignatureElement invoke(OriginContext originCtx, Object name, Object namedSignature) {
    String elementName = Util.demand(name).toString();
    PnamedSignature signature = (PnamedSignature) Util.demand(namedSignature);
    for (ConsCell cell = signature.getChild_inputElements(); !cell.isNil(); cell = cell.tail()) {
      PnamedSignatureElement element = (PnamedSignatureElement) cell.head();
      if (element.getChild_elementName().toString().equals(elementName)) {
        return element;
      }
    }
    // Perror always throws a RuntimeException with this message, so the cast on its result is
    // never reached.
    return (NNamedSignatureElement) Perror.invoke(originCtx, new StringCatter(
        "No input element " + elementName + " in the signature of " + signature.getChild_fullName()));
  }
}
