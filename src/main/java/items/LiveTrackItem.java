package items;

/**
 * A track played or proposed in a live set, as the live tracks page lists it.
 */
public class LiveTrackItem {
    private final long trackId;
    private final String title;

    public LiveTrackItem(long trackId, String title) {
        this.trackId = trackId;
        this.title = title;
    }

    public long getTrackId() {
        return trackId;
    }

    @Override
    public String toString() {
        return title;
    }
}
