package free.zaycev.net.api;

/**
 * Fetches an artist's info by the artist's id. The app has no source of artist info, so the
 * listener is told it was not found.
 */
public class ArtistInfoTask {
    private final Long artistId;
    private ArtistInfoListener listener;

    public ArtistInfoTask(Long artistId) {
        this.artistId = artistId;
    }

    public void setListener(ArtistInfoListener listener) {
        this.listener = listener;
    }

    public void execute() {
        if (listener != null) listener.onInfoNotFound();
    }
}
