package common;

public interface Decorable {
  /** This node decorated under parent, with the given inherited attributes and forward. */
  DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy forward);
}
