/*
 * Tracker factory that builds a new media3 DefaultHlsPlaylistTracker on each call, keeping no
 * state between calls.
 */
package media.hls.playlist;

import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class HlsPlaylistTrackerFactory implements HlsPlaylistTracker.Factory {

    /**
     * Forwards all four arguments, in the same order, to the DefaultHlsPlaylistTracker
     * constructor; parserFactory is typed by the imported media3 interface, so the local class of
     * that name also fits.
     */
    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory loaderClient, LoadErrorHandlingPolicy dataSource,
                                        HlsPlaylistParserFactory parserFactory, CmcdConfiguration options) {
        return new DefaultHlsPlaylistTracker(loaderClient, dataSource, parserFactory, options);
    }
}
