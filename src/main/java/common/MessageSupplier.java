package common;

/** Builds a log message only when it is about to be written. */
public interface MessageSupplier<T> {
    T get();
}
