package livetracks;

import com.app.liveset.ui.LiveSetTracksFragment;
import com.app.livesets.model.ActiveLiveSet;

import items.LiveTrackItem;

/**
 * The live set's first page: the tracks played and proposed while the set is live.
 */
public class LiveTracksFragment extends LiveSetTracksFragment<LiveTrackItem> {

    public static LiveTracksFragment newInstance(ActiveLiveSet activeLiveSet) {
        return withLiveSet(new LiveTracksFragment(), activeLiveSet);
    }

    public void onSignedOut() {
        setUser(null);
        disableAddTracks();
        disableMessages();
    }
}
