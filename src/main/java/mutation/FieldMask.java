package mutation;

import java.util.Objects;

import model.MutableDocument;

/**
 * The precondition a mutation carries: the document must exist (true), must not exist (false), or
 * either (null).
 */
public final class FieldMask {
  private final Boolean exists;

  public FieldMask(Boolean exists) {
    this.exists = exists;
  }

  public boolean isValidFor(MutableDocument document) {
    return exists == null || exists == document.isFoundDocument();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FieldMask && Objects.equals(exists, ((FieldMask) o).exists);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(exists);
  }

  @Override
  public String toString() {
    return exists == null ? "none" : "exists=" + exists;
  }
}
