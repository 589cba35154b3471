package util;

/** Builds the exceptions that callers throw for states that must not happen. */
public final class Errors {
  private Errors() {}

  public static RuntimeException create(String message) {
    return new IllegalStateException(message);
  }
}
