package p8;

/**
 * A vote for (positive) or against a track of the live set.
 */
public final class VoteMessage extends ServiceMessage {
    private final long trackId;
    private final boolean positive;

    public VoteMessage(long trackId, boolean positive) {
        this.trackId = trackId;
        this.positive = positive;
    }

    @Override
    public int getServiceType() {
        return 2;
    }

    public long getTrackId() {
        return trackId;
    }

    public boolean isPositive() {
        return positive;
    }
}
