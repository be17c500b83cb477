package app.playback;

/**
 * A link row of a track in a playlist. Its position is -1, so the playlist puts the track last.
 */
public class PlaylistTrackModel {
    private final long trackId;
    private final long playlistId;

    public PlaylistTrackModel(long trackId, long playlistId) {
        this.trackId = trackId;
        this.playlistId = playlistId;
    }

    public long getTrackId() {
        return trackId;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public long getPosition() {
        return -1L;
    }
}
