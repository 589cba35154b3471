/*
 * Holds an instant as whole seconds plus a nanosecond part, and two timestamps are equal only when
 * both parts match.
 */
package time;

/** A point in time as seconds and nanoseconds since the epoch. */
public final class Timestamp {
  private final long seconds;
  private final int nanoseconds;

  public Timestamp(long seconds, int nanoseconds) {
    this.seconds = seconds;
    this.nanoseconds = nanoseconds;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Timestamp
        && seconds == ((Timestamp) o).seconds
        && nanoseconds == ((Timestamp) o).nanoseconds;
  }

  @Override
  public int hashCode() {
    // Mixes both parts; seconds 1 and nanoseconds 5 give 31 * 1 + 5 = 36.
    return 31 * Long.hashCode(seconds) + nanoseconds;
  }

  @Override
  public String toString() {
    return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
  }
}
