/*
 * Contract for transforms that produce a document value locally, remotely from a server timestamp,
 * or as a base.
 */
package mutation;

import values.Document;
import time.Timestamp;

public interface FieldTransform {

  Document applyToLocal(Document maybeDoc, Document baseDoc);

  Document applyToRemote(Document maybeDoc, Timestamp serverTimestamp);

  Document computeBaseValue(Document currentDoc);
}
