/*
 * Turns a Silver error into a thrown RuntimeException whose message is the forced message's
 * string, so invoke never returns.
 */
package silver.core;

import common.OriginContext;
import common.Util;

public final class Perror {
  private Perror() {
  }

  /** Stops evaluation with the message. */
  public static Object invoke(OriginContext originCtx, Object message) {
    throw new RuntimeException(String.valueOf(Util.demand(message)));
  }
}
