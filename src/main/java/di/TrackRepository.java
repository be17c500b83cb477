package di;

import com.app.Track;

import java.io.File;

/**
 * Finds the downloaded copy of a track: the track itself when its file is on the device.
 */
public class TrackRepository {
    public Track findDownloaded(Track track) {
        return track.hasFilePath() && new File(track.getFilePath()).exists() ? track : null;
    }
}
