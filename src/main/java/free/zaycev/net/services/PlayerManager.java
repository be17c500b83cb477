package free.zaycev.net.services;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.app.App;
import com.app.model.CurrentTrack;

import app.playback.MusicServiceConnection;

/**
 * The player as the widgets read it: the playback state and current item of the app's connection
 * to the music service, and told by the live set screen when the tracks it shows changed.
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    private MusicServiceConnection connection() {
        return App.getInstance().getAppComponent().getMusicServiceConnection();
    }

    public PlaybackStateCompat getPlaybackState() {
        return connection().getPlaybackState().getValue();
    }

    /** Null before anything plays. */
    public CurrentTrack getCurrentTrack() {
        MediaMetadataCompat metadata = connection().getNowPlaying().getValue();
        return metadata == null ? null : new CurrentTrack(metadata);
    }

    /**
     * The player reads a track's state from the track cache when it plays it, so it holds nothing
     * that has to be read again here.
     */
    public void refresh() {
    }
}
