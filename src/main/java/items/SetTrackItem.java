package items;

/**
 * A track of the live set's own list, as the set tracks page lists it.
 */
public class SetTrackItem {
    private final long trackId;
    private final String title;

    public SetTrackItem(long trackId, String title) {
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
