package model;

import java.util.HashMap;
import java.util.Map;

import values.Document;

/** A document's data: field names mapped to their values. */
public final class ObjectValue {
  private final Map<String, Document> fields;

  public ObjectValue(Map<String, Document> fields) {
    this.fields = new HashMap<>(fields);
  }

  public Document get(String field) {
    return fields.get(field);
  }

  /** Sets every field of the map, keeping the fields it does not name. */
  public void setAll(Map<String, Document> values) {
    fields.putAll(values);
  }

  @Override
  public ObjectValue clone() {
    return new ObjectValue(fields);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ObjectValue && fields.equals(((ObjectValue) o).fields);
  }

  @Override
  public int hashCode() {
    return fields.hashCode();
  }

  @Override
  public String toString() {
    return fields.toString();
  }
}
