// Stand-in for an ad SDK class under the renamed name that the lambda classes of `tasks` call (the SDK's core
// isn't in the tree): only the members they call; it notifies no listener.
package tasks;

import java.util.List;

public final class ObjectUtil {
    public static void notifyListener(ObjectUtil target, TrackArrayAdapter.Type type, Runnable callback) {
    }

    public static void notifyListenerBatch(ObjectUtil target, Runnable callback, TrackArrayAdapter.Type type, List items) {
    }
}
