package app.service.connection;

/**
 * The state a timer connection reports along (the timer's notification); the in-process timer driver shows none.
 */
public interface ServiceConnectionState {
}
