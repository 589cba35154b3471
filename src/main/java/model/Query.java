package model;

/** The key that names one document by its path. */
public final class Query {
  private final String path;

  public Query(String path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Query && path.equals(((Query) o).path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }

  @Override
  public String toString() {
    return path;
  }
}
