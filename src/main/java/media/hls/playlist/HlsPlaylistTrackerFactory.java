package media.hls.playlist;

import hlssource.HlsLoaderClient;
import loading.PlaylistDataSource;
import loading.PlaylistTrackerOptions;

/**
 * Factory that builds an HLS playlist tracker from the given loader, data source, parsers and
 * options.
 */
public final class HlsPlaylistTrackerFactory implements PlaylistTracker.HlsTrackerFactory {

    @Override
    public PlaylistTracker createTracker(HlsLoaderClient loaderClient, PlaylistDataSource dataSource,
                                        HlsParserFactory parserFactory, PlaylistTrackerOptions options) {
        return new HlsPlaylistTracker(loaderClient, dataSource, parserFactory, options);
    }
}
