package values;

import java.util.Objects;

/**
 * One field's value. A value computed from a timestamp also keeps the value it replaced as its
 * previous value; a plain value has none.
 */
public final class Document {
  private final Object value;
  private final Document previous;

  public Document(Object value) {
    this(value, null);
  }

  public Document(Object value, Document previous) {
    this.value = value;
    this.previous = previous;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Document
        && Objects.equals(value, ((Document) o).value)
        && Objects.equals(previous, ((Document) o).previous);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, previous);
  }

  @Override
  public String toString() {
    return previous == null ? String.valueOf(value) : value + " (was " + previous + ")";
  }
}
