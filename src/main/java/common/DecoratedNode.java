/*
 * Gives a node's synthesized attributes by index, evaluating the node's equation on each request
 * with this decoration as context. A missing equation throws.
 */
package common;

public class DecoratedNode {
  private final Node self;

  public DecoratedNode(Node self) {
    this.self = self;
  }

  public Object synthesized(int index) {
    Lazy equation = self.getSynthesized(index);
    if (equation == null) {
      throw new IllegalStateException(
          "No equation for synthesized attribute " + index + " on " + self.getClass().getSimpleName());
    }
    return equation.eval(this);
  }
}
