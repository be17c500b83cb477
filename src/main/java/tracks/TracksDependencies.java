package tracks;

import fragments.FragmentFactory;
import playback.PlaybackHandler;
import repository.MusicSetRepository;
import storage.DownloadStore;
import track.cache.TrackCache;
import tracking.LiveSetTracker;

/**
 * What a live set's tracks list needs besides its tracks: the tracker, the repository and download
 * store, the fragment factory, the track cache and the player.
 */
public class TracksDependencies {
    private final LiveSetTracker tracker;
    private final MusicSetRepository repository;
    private final DownloadStore downloadStore;
    private final FragmentFactory fragmentFactory;
    private final TrackCache trackCache;
    private final PlaybackHandler player;

    public TracksDependencies(LiveSetTracker tracker, MusicSetRepository repository, DownloadStore downloadStore,
                              FragmentFactory fragmentFactory, TrackCache trackCache, PlaybackHandler player) {
        this.tracker = tracker;
        this.repository = repository;
        this.downloadStore = downloadStore;
        this.fragmentFactory = fragmentFactory;
        this.trackCache = trackCache;
        this.player = player;
    }
}
