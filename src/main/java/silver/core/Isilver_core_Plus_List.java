/*
 * Alternation copies the left list's items and rebuilds them in front of the right list, which is
 * shared rather than copied. The empty value is nil.
 */
package silver.core;

import common.ConsCell;
import common.Util;
import java.util.ArrayList;
import java.util.List;

/** Lists under Plus: the empty list, and alternation as append. */
public final class Isilver_core_Plus_List {
  public ConsCell empty() {
    return ConsCell.nil;
  }

  public ConsCell alt(Object left, Object right) {
    List<Object> items = new ArrayList<>();
    for (ConsCell cell = (ConsCell) Util.demand(left); !cell.isNil(); cell = cell.tail()) {
      items.add(cell.head());
    }
    ConsCell joined = (ConsCell) Util.demand(right);
    // The reverse walk keeps the left list's order, so [1, 2] alt [3] gives [1, 2, 3].
    for (int i = items.size() - 1; i >= 0; i--) {
      joined = new ConsCell(items.get(i), joined);
    }
    return joined;
  }
}
