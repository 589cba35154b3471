package model;

import time.Timestamp;
import values.Document;

/** Computes field values that a timestamp decides. */
public final class ValueComputer {
  private ValueComputer() {}

  /** The value holding the timestamp, which keeps the field's current value as its previous one. */
  public static Document computeServerValue(Timestamp timestamp, Document current) {
    return new Document(timestamp, current);
  }
}
