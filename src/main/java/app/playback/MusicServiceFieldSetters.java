/*
 * Static setters that write repositories and a metadata data source straight into MusicService
 * fields, so code outside the service can supply its dependencies. Each setter assigns one field
 * and replaces any earlier value; nothing is checked, so a null argument is stored as is.
 */
package app.playback;

import app.flags.mapping.PlayQueueRepository;

import com.app.data.MusicService;

import repository.CurrentPlayingTrackMetaDataRepository;
import repository.CurrentPlayingTrackRepository;

public final class MusicServiceFieldSetters {
    public static void setServiceListener(MusicService service, CurrentPlayingTrackMetaDataRepository repository) {
        service.currentPlayingTrackMetaDataRepository = repository;
    }

    public static void setPlaybackNotifier(MusicService service, CurrentPlayingTrackRepository repository) {
        service.currentPlayingTrackRepository = repository;
    }

    public static void setServiceCallbacks(MusicService service, MetadataDataSource dataSource) {
        service.metadataDataSource = dataSource;
    }

    public static void setServiceTimer(MusicService service, PlayQueueRepository repository) {
        service.playQueueRepository = repository;
    }
}
