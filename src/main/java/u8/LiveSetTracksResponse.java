package u8;

import android.util.LongSparseArray;

import java.util.List;

/**
 * The tracks of a live set, the user's votes keyed by track id, and the server's timestamp.
 */
public class LiveSetTracksResponse {
    private final LongSparseArray<Vote> myVotes;
    private final List<LiveSetTrackInfo> tracks;
    private final long timestamp;

    public LiveSetTracksResponse(LongSparseArray<Vote> myVotes, List<LiveSetTrackInfo> tracks, long timestamp) {
        this.myVotes = myVotes;
        this.tracks = tracks;
        this.timestamp = timestamp;
    }
}
