/*
 * Contract for loading, cancelling, saving and retrying a track's lyrics and for attaching and
 * detaching a LyricsView; the track arguments may be null.
 */
package lyrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics2.EventLogger;

import net.solnoto.core.model.Track;

public interface LyricsPresenter {

    void loadLyrics(@Nullable final Track track, EventLogger eventLogger);

    void cancelLoad(@Nullable final Track track);

    void attachView(@NonNull LyricsView view);

    void detach();

    void saveLyrics(@Nullable Track track);

    void release();

    void retry();

}
