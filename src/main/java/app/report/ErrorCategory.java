package app.report;

/** The kind of a reported error. */
public enum ErrorCategory {
  ENCRYPTION_EXCEPTION
}
