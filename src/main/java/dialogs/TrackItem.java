package dialogs;

import com.app.Track;

/**
 * One track of a live set's tracks list.
 */
public class TrackItem {
    private final Track track;

    public TrackItem(Track track) {
        this.track = track;
    }

    public Track getTrack() {
        return track;
    }
}
