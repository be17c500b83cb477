// Stand-in for an ad SDK class under the renamed name that the lambda classes of `tasks` call (the SDK's core
// isn't in the tree): only the members they call; it starts no provider.
package tasks;

import android.content.Context;

public final class ContentListPresenter {
    public static void initProvider(TrackArrayAdapter.Listener listener, Context context) {
    }

    public static void startProvider(TrackArrayAdapter.Listener listener, Context context) {
    }
}
