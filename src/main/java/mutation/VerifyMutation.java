/*
 * Mutation with only a key and a mask, meant for transactions. Equality, hash and description come
 * from Mutation's base helpers, and getFallbackResult gives null. Two instances with the same base
 * fields are therefore interchangeable.
 */
package mutation;

import model.MutableDocument;
import model.Query;
import time.Timestamp;
import util.Errors;

/**
 * A mutation that may only be used in transactions; applying it locally or remotely throws.
 */
public final class VerifyMutation extends Mutation {
  public VerifyMutation(Query key, FieldMask mask) {
    super(key, mask);
  }

  @Override
  public MutationResult applyToLocal(
      MutableDocument document, MutationResult baseDoc,
      Timestamp localWriteTime) {
    // The message is built by Errors.create and thrown here, so no document is changed.
    throw Errors.create("VerifyMutation should only be used in Transactions.");
  }

  @Override
  public void applyToRemote(MutableDocument doc, MutationBatchResult mutationResult) {
    throw Errors.create("VerifyMutation should only be used in Transactions.");
  }

  @Override
  public MutationResult getFallbackResult() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VerifyMutation that = (VerifyMutation) o;
    // With no state beyond the base fields, comparing those is enough.
    return this.isBaseEqual(that);
  }

  @Override
  public int hashCode() {
    return baseHashCode();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + getBaseDescription() + "}";
  }
}
