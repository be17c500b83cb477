// Stand-in for an ad SDK class under the renamed name that the lambda classes of `tasks` call (the SDK's core
// isn't in the tree): only the members they call; it notifies no service.
package tasks;

import java.util.List;

public final class NetworkUtils {
    public static void notifyService(NetworkUtils target, TrackArrayAdapter.Type type, Runnable callback) {
    }

    public static void notifyServiceBatch(NetworkUtils target, Runnable callback, TrackArrayAdapter.Type type, List items) {
    }
}
