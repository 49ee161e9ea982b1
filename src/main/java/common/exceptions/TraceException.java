package common.exceptions;

/** A failure rethrown with where it happened; the original failure is its cause. */
public class TraceException extends RuntimeException {
  public TraceException(String message, Throwable cause) {
    super(message, cause);
  }
}
