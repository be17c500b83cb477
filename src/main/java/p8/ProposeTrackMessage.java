package p8;

/**
 * Proposes a track for the live set.
 */
public final class ProposeTrackMessage extends ServiceMessage {
    private final long trackId;

    public ProposeTrackMessage(long trackId) {
        this.trackId = trackId;
    }

    @Override
    public int getServiceType() {
        return 1;
    }

    public long getTrackId() {
        return trackId;
    }
}
