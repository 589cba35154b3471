package mutation;

import values.Document;
import time.Timestamp;
import model.ValueComputer;

/**
 * Singleton FieldTransform. Local application keeps the second value; remote application
 * derives the value from the given timestamp and the current value.
 */
public class NoOpFieldTransform implements FieldTransform {

  private static final NoOpFieldTransform INSTANCE = new NoOpFieldTransform();

  private NoOpFieldTransform() {}

  /** Returns the shared instance. */
  public static NoOpFieldTransform getInstance() {
    return INSTANCE;
  }

  /**
   * Ignores maybeDoc and returns baseDoc unchanged.
   */
  @Override
  public Document applyToLocal(
      Document maybeDoc, Document baseDoc) {
    return baseDoc;
  }

  @Override
  public Document applyToRemote(
      Document maybeDoc, Timestamp serverTimestamp) {
    return ValueComputer.computeServerValue(serverTimestamp, maybeDoc);
  }

  /**
   * Always null, because this transform records no base value.
   */
  @Override
  public Document computeBaseValue(Document previousDoc) {
    return null;
  }
}
