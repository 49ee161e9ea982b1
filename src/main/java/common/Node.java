package common;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A production's node: its children, which may arrive as thunks and are forced when read, and its
 * equations for synthesized attributes. A production's constructor takes a leading flag, as the
 * generated callers pass it; nothing here reads it.
 */
public abstract class Node implements Decorable {
  private final Object[] children;

  protected Node(Object... children) {
    this.children = children;
  }

  protected Object getChild(int index) {
    return Util.demand(children[index]);
  }

  /** The equation of this production for the synthesized attribute with that index, or null. */
  public Lazy getSynthesized(int index) {
    return null;
  }

  /** No inherited attributes are read by the equations here, so none are kept. */
  @Override
  public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy forward) {
    return new DecoratedNode(this);
  }

  /** The production's name and its children, such as {@code rhsVertexType(e)}. */
  @Override
  public String toString() {
    String name = getClass().getSimpleName().substring(1);
    return Arrays.stream(children).map(child -> String.valueOf(Util.demand(child)))
        .collect(Collectors.joining(", ", name + "(", ")"));
  }
}
