package app.reflect;

/**
 * Base of the accessors: keeps the source and whether each side is configured. A read-only
 * accessor leaves the target side alone.
 */
public abstract class AbstractAccessor implements Accessor {
  private final Object source;
  private boolean readOnly;
  private boolean sourceConfigured;
  private boolean targetConfigured;

  protected AbstractAccessor(Object source) {
    this.source = source;
  }

  public Object getSource() {
    return source;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean isSourceConfigured() {
    return sourceConfigured;
  }

  public boolean isTargetConfigured() {
    return targetConfigured;
  }

  protected void configureSource() {
    sourceConfigured = true;
  }

  protected void configureTarget() {
    targetConfigured = true;
  }

  protected void resetSource() {
    sourceConfigured = false;
  }

  protected void resetTarget() {
    targetConfigured = false;
  }
}
