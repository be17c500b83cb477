// Stand-in for an ad SDK class under the renamed name that the lambda classes of `tasks` call (the SDK's core
// isn't in the tree): only the members they call; it holds no listeners.
package tasks;

public final class TrackArrayAdapter {
    public enum Type {
    }

    public interface Listener {
    }
}
