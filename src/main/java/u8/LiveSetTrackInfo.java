package u8;

import s8.LiveSetTrack;

/**
 * A live set track with its vote counts.
 */
public class LiveSetTrackInfo {
    private final LiveSetTrack track;
    private final int negativeVotes;
    private final int positiveVotes;

    public LiveSetTrackInfo(LiveSetTrack track, int negativeVotes, int positiveVotes) {
        this.track = track;
        this.negativeVotes = negativeVotes;
        this.positiveVotes = positiveVotes;
    }
}
