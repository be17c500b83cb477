package livesettracks;

import java.util.Collections;
import java.util.List;

import dialogs.TrackItem;
import ids.LiveSetId;

/**
 * Loads a live set's tracks and shows them once a view is attached.
 */
public class TracksPresenter {
    private TracksView view;
    private List<TrackItem> tracks;

    public void loadTracks(LiveSetId liveSetId) {
        // No endpoint of the app serves a published live set's tracks, so the set loads with none.
        tracks = Collections.emptyList();
        showState();
    }

    public void attachView(TracksView view) {
        this.view = view;
        showState();
    }

    public void detachView() {
        view = null;
    }

    private void showState() {
        if (view == null || tracks == null) {
            return;
        }
        if (tracks.isEmpty()) {
            view.showTracksEmpty();
        } else {
            view.showTracks(tracks);
        }
    }
}
