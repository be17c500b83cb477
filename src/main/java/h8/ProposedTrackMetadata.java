package h8;

/**
 * Metadata sent with a track proposed to a live set: whether a listener proposed it.
 */
public final class ProposedTrackMetadata {
    private final boolean byUserPropose;

    public ProposedTrackMetadata(boolean byUserPropose) {
        this.byUserPropose = byUserPropose;
    }

    public boolean isByUserPropose() {
        return byUserPropose;
    }
}
