package free.zaycev.net.api;

/**
 * Told whether an ArtistInfoTask found the artist's info.
 */
public interface ArtistInfoListener {
    void onInfoLoaded(String info);

    void onInfoNotFound();
}
