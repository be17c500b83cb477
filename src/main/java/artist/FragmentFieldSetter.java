/*
 * Static setters fill the artist tracks fragment's public dependency fields one at a time, so the
 * fragment gets its dependencies after construction rather than through a constructor. Each method
 * writes exactly one field and overwrites any earlier value. No null check is made, and the setter
 * names do not match the fields they write, so go by the assigned field when wiring.
 */
package artist;

import app.artist.ArtistTracksRepository;
import app.content.ContentListDependencies;
import app.flags.mapping.PlayQueueInteractor;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

public final class FragmentFieldSetter {

    /**
     * Stores the shared content-list dependencies in the base dependencies field.
     */
    public static void setCache(final ArtistTracksFragment fragment, final
    ContentListDependencies contentListDependencies) {
        fragment.baseContentListDependencies = contentListDependencies;
    }

    public static void setDispatcher(final ArtistTracksFragment fragment, final
    ArtistTracksRepository artistTracksRepository) {
        fragment.artistTracksRepository = artistTracksRepository;
    }

    public static void setSettings(final ArtistTracksFragment fragment, final
    PlayQueueInteractor playQueueInteractor) {
        fragment.changePlayQueueUseCase = playQueueInteractor;
    }

    public static void setCoordinator(final ArtistTracksFragment fragment, final
    DownloadTrackClickHandler downloadTrackClickHandler) {
        fragment.clickDownloadTrackUseCase = downloadTrackClickHandler;
    }

    public static void setPlayer(final ArtistTracksFragment fragment, final
    PlayTrackHandler playTrackHandler) {
        fragment.clickOnTrackToPlayOrPauseUseCase = playTrackHandler;
    }
}
