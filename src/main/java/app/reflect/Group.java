package app.reflect;

import java.util.List;

/**
 * Records moved together into the schema of a group.
 */
public class Group {
  private final Schema root;
  private final List members;

  public Group(Schema root, List members) {
    this.root = root;
    this.members = members;
  }

  public RecordCursor cursor() {
    return new ArrayCursor(members.toArray());
  }

  /**
   * The schema the members now belong to.
   */
  public Schema root() {
    return root;
  }
}
