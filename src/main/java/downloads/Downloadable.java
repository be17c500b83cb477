package downloads;

import com.app.Track;

import java.util.List;

/**
 * Something whose tracks can be downloaded: a track itself, or a set of them.
 */
public interface Downloadable {
    List<Track> getTracks();

    int getType();
}
