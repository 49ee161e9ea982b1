package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import java.util.ArrayList;
import java.util.List;

public final class PflatMap {
  private PflatMap() {
  }

  /** fn applied to each element of list, the results joined in input order under the monoid. */
  public static Object invoke(OriginContext originCtx, Isilver_core_Monoid_a0_a1 monoid, NodeFactory<?> fn, Object list) {
    List<Object> results = new ArrayList<>();
    for (ConsCell cell = (ConsCell) Util.demand(list); !cell.isNil(); cell = cell.tail()) {
      results.add(fn.invoke(originCtx, new Object[]{cell.head()}, null));
    }
    Object joined = monoid.mempty();
    for (int i = results.size() - 1; i >= 0; i--) {
      joined = monoid.append(results.get(i), joined);
    }
    return joined;
  }
}
