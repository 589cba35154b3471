package mutation;

import java.util.List;

import model.Query;

/** The server's answer to a write: the key it committed and one result per field transform. */
public final class MutationBatchResult {
  private final Query key;
  private final List results;

  public MutationBatchResult(Query key, List results) {
    this.key = key;
    this.results = results;
  }

  public Query getKey() {
    return key;
  }

  public List getResults() {
    return results;
  }
}
