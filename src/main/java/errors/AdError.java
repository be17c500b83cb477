package errors;

/**
 * An ad view's failure, as its listener is told of it.
 */
public final class AdError {
}
