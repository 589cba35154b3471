/*
 * Mutation that replaces a document's whole data with the stored ObjectValue plus transformed
 * fields. Local application checks the precondition and writes locally computed transform results
 * onto value.clone(). Remote application does the same with the server's results. Each path then
 * commits the document locally or remotely, and equality adds the value and the transforms to the
 * base fields.
 */
package mutation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import time.Timestamp;
import model.MutableDocument;
import model.ObjectValue;
import model.Query;

/**
 * Represents a Set mutation that fully replaces (overwrites) a document.
 */
public final class SetMutation extends Mutation {
  private final ObjectValue value;

  public SetMutation(Query key, ObjectValue value, FieldMask mask) {
    // Starts with an empty transform list, so only the plain value is written.
    this(key, value, mask, new ArrayList<>());
  }

  /**
   * @param objectValue The set value of the document.
   */
  public SetMutation(Query key, ObjectValue objectValue, FieldMask mask,
                     List fieldTransforms) {
    super(key, mask, fieldTransforms);
    this.value = objectValue;
  }

  public ObjectValue getValue() {
    return value;
  }

  @Override
  public MutationResult applyToLocal(
      MutableDocument document, MutationResult baseDoc,
      Timestamp localWriteTime) {
    checkDocument(document);
    if (!precondition().isValidFor(document)) {
      // When the precondition fails the document is left untouched and baseDoc is returned; the
      // success path returns null.
      return baseDoc;
    }

    Map transformResults =
        computeLocalFields(localWriteTime, document);
    ObjectValue newData = this.value.clone();
    // The transform results are written onto the copy after cloning, so the stored value is not
    // modified in place.
    newData.setAll(transformResults);

    document.setData(document.getKey(), newData).commitLocal();
    return null;
  }

  @Override
  public void applyToRemote(MutableDocument doc, MutationBatchResult mutationResult) {
    checkDocument(doc);

    ObjectValue newData = this.value.clone();
    Map transformResults =
        computeRemoteFields(doc, mutationResult.getResults());
    newData.setAll(transformResults);

    // Uses the key reported in mutationResult rather than the document's own key.
    doc.setData(mutationResult.getKey(), newData).commitRemote();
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
    SetMutation that = (SetMutation) o;
    return isBaseEqual(that)
        && value.equals(that.value)
        && getFieldTransforms().equals(that.getFieldTransforms());
  }

  @Override
  public int hashCode() {
    // The hash leaves out the transforms that equals compares; equal objects still hash alike.
    int result = baseHashCode();
    result = 31 * result + value.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "SetMutation{" + getBaseDescription() + ", value=" + value + "}";
  }
}
