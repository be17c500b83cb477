package ids;

/**
 * The id of a live set: the timestamp the server gives it.
 */
public final class LiveSetId {
    private final long value;

    public LiveSetId(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public long asLong() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LiveSetId && ((LiveSetId) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
