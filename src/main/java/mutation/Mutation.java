package mutation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MutableDocument;
import model.Query;
import model.ValueComputer;
import time.Timestamp;
import util.Errors;
import values.Document;

/**
 * A write to the document that key names, under a precondition. Each field transform is a map entry
 * of a field name and the FieldTransform that computes that field.
 */
public abstract class Mutation {
  private final Query key;
  private final FieldMask precondition;
  private final List fieldTransforms;

  protected Mutation(Query key, FieldMask precondition) {
    this(key, precondition, new ArrayList<>());
  }

  protected Mutation(Query key, FieldMask precondition, List fieldTransforms) {
    this.key = key;
    this.precondition = precondition;
    this.fieldTransforms = fieldTransforms;
  }

  public abstract MutationResult applyToLocal(
      MutableDocument document, MutationResult baseDoc, Timestamp localWriteTime);

  public abstract void applyToRemote(MutableDocument doc, MutationBatchResult mutationResult);

  public abstract MutationResult getFallbackResult();

  public FieldMask precondition() {
    return precondition;
  }

  public List getFieldTransforms() {
    return fieldTransforms;
  }

  protected void checkDocument(MutableDocument document) {
    if (!key.equals(document.getKey())) {
      throw Errors.create("Can only apply a mutation to a document with the same key");
    }
  }

  /** Each transformed field's local value, from its current value and the local write time. */
  protected Map computeLocalFields(Timestamp localWriteTime, MutableDocument document) {
    Map<String, Document> results = new HashMap<>();
    for (Map.Entry<String, FieldTransform> transform
        : (List<Map.Entry<String, FieldTransform>>) fieldTransforms) {
      Document current = document.getField(transform.getKey());
      results.put(transform.getKey(), transform.getValue().applyToLocal(
          current, ValueComputer.computeServerValue(localWriteTime, current)));
    }
    return results;
  }

  /** Each transformed field's value from its current value and the server's result at its index. */
  protected Map computeRemoteFields(MutableDocument document, List serverResults) {
    Map<String, Document> results = new HashMap<>();
    for (int i = 0; i < fieldTransforms.size(); i++) {
      Map.Entry<String, FieldTransform> transform =
          (Map.Entry<String, FieldTransform>) fieldTransforms.get(i);
      results.put(transform.getKey(), transform.getValue().applyToRemote(
          document.getField(transform.getKey()), (Timestamp) serverResults.get(i)));
    }
    return results;
  }

  protected boolean isBaseEqual(Mutation other) {
    return key.equals(other.key) && precondition.equals(other.precondition);
  }

  protected int baseHashCode() {
    return 31 * key.hashCode() + precondition.hashCode();
  }

  protected String getBaseDescription() {
    return "key=" + key + ", precondition=" + precondition;
  }
}
