/*
 * Supplies media3 HLS playlist parsers; it holds no state, so each call builds a fresh
 * HlsPlaylistParser and one factory instance can be shared freely.
 */
package media.hls.playlist;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

/**
 * {@link androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory} that creates {@link HlsPlaylistParser} instances.
 */
public final class HlsPlaylistParserFactory implements androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory {
    /**
     * Passes the multivariant playlist and the optional, possibly null, earlier media playlist
     * straight into the parser constructor without checks.
     */
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist variantsInfo,
                                                      @Nullable HlsMediaPlaylist segmentParser) {
        return new HlsPlaylistParser(variantsInfo, segmentParser);
    }

    /**
     * Builds a parser with no multivariant or earlier media playlist context supplied.
     */
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new HlsPlaylistParser();
    }
}
