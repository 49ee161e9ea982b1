/*
 * Exposes list map as a function value. invoke forces the function and the list, then passes each
 * element's head unforced as the single argument, with null named arguments. It builds a new list
 * in the same order, and getType reports the curried type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import java.util.ArrayList;
import java.util.List;

public final class Isilver_core_Functor_List {
  /** map as a value: its arguments are a function value and a list, and it keeps their order. */
  public NodeFactory<ConsCell> getMember_map() {
    return new NodeFactory<ConsCell>() {
      @Override
      public ConsCell invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
        NodeFactory<?> fn = (NodeFactory<?>) Util.demandIndex(args, 0);
        List<Object> mapped = new ArrayList<>();
        for (ConsCell cell = (ConsCell) Util.demandIndex(args, 1); !cell.isNil(); cell = cell.tail()) {
          mapped.add(fn.invoke(originCtx, new Object[]{cell.head()}, null));
        }
        return ConsCell.fromList(mapped);
      }

      /** (a -> b) -> [a] -> [b] */
      @Override
      public TypeRep getType() {
        TypeRep a = new BaseTypeRep("a");
        TypeRep b = new BaseTypeRep("b");
        // Function types are built curried: the FunctionTypeRep with its parameter count is
        // applied to each parameter type and then to the result. So a -> b is App(App(Fn(1), a),
        // b), and map's two-parameter type nests one level deeper.
        TypeRep fnType = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), a), b);
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), fnType),
            new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), b));
      }
    };
  }
}
