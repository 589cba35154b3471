package model;

import values.Document;

/**
 * A document that mutations change in place. Its data is null while it does not exist. A write is
 * committed locally until the remote commit confirms it.
 */
public final class MutableDocument {
  private Query key;
  private ObjectValue data;
  private boolean committedLocally;
  private boolean committedRemotely;

  public MutableDocument(Query key, ObjectValue data) {
    this.key = key;
    this.data = data;
  }

  public Query getKey() {
    return key;
  }

  public ObjectValue getData() {
    return data;
  }

  public boolean isFoundDocument() {
    return data != null;
  }

  /** The field's value, or null when the document or the field is missing. */
  public Document getField(String field) {
    return data == null ? null : data.get(field);
  }

  public MutableDocument setData(Query key, ObjectValue data) {
    this.key = key;
    this.data = data;
    return this;
  }

  public void commitLocal() {
    committedLocally = true;
  }

  public void commitRemote() {
    committedLocally = false;
    committedRemotely = true;
  }

  public boolean isCommittedLocally() {
    return committedLocally;
  }

  public boolean isCommittedRemotely() {
    return committedRemotely;
  }
}
