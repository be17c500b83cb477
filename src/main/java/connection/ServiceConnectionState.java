package connection;

/**
 * The state a bound service connection reports to its listeners.
 */
public enum ServiceConnectionState {
}
