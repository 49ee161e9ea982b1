/*
 * An immutable singly linked list whose end is the shared nil cell. isNil compares identity with
 * nil, so every walk stops there. fromList builds a list from a Java list.
 */
package common;

import java.util.List;
import java.util.StringJoiner;

/** A list cell; the shared empty list is {@link #nil}. */
public final class ConsCell {
  public static final ConsCell nil = new ConsCell(null, null);

  private final Object head;
  private final ConsCell tail;

  public ConsCell(Object head, ConsCell tail) {
    this.head = head;
    this.tail = tail;
  }

  public static ConsCell fromList(List<?> items) {
    ConsCell list = nil;
    // Building from the last item backwards keeps the input order, so [x, y] becomes x -> y ->
    // nil.
    for (int i = items.size() - 1; i >= 0; i--) {
      list = new ConsCell(items.get(i), list);
    }
    return list;
  }

  public boolean isNil() {
    return this == nil;
  }

  public Object head() {
    return head;
  }

  public ConsCell tail() {
    return tail;
  }

  @Override
  public String toString() {
    StringJoiner items = new StringJoiner(", ", "[", "]");
    for (ConsCell cell = this; !cell.isNil(); cell = cell.tail) {
      items.add(String.valueOf(cell.head()));
    }
    return items.toString();
  }
}
