package s8;

import com.app.Track;

/**
 * A track of a live set with who proposed it and when it was added.
 */
public class LiveSetTrack {
    private final Track track;
    private final long proposedBy;
    private final long addedTimestamp;

    public LiveSetTrack(Track track, long proposedBy, long addedTimestamp) {
        this.track = track;
        this.proposedBy = proposedBy;
        this.addedTimestamp = addedTimestamp;
    }
}
