package u8;

/**
 * The user's own vote on a live set track: the track's id and the vote's weight.
 */
public class Vote {
    private final long id;
    private final int weight;

    public Vote(long id, int weight) {
        this.id = id;
        this.weight = weight;
    }

    public long getId() {
        return id;
    }
}
