package common;

/** The root context: a decoration with no parent, no node of its own and no inherited attributes. */
public final class TopNode extends DecoratedNode {
  public static final TopNode singleton = new TopNode();

  private TopNode() {
    super(null);
  }
}
