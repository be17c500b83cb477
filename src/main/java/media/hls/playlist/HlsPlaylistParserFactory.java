package media.hls.playlist;

import androidx.annotation.Nullable;

import loading.PlaylistParserBase;

/**
 * {@link HlsParserFactory} that creates {@link HlsPlaylistParser} instances.
 */
public final class HlsPlaylistParserFactory implements HlsParserFactory {
    /**
     * Builds a parser for media playlists using the variant info; the segment parser may be null.
     */
    @Override
    public PlaylistParserBase.Parser<HlsMediaPlaylist> createVariantPlaylistParser(HlsVariantInfo variantsInfo,
                                                      @Nullable HlsSegmentParser segmentParser) {
        return new HlsPlaylistParser(variantsInfo, segmentParser);
    }

    /**
     * Builds a parser without variant context, for playlists parsed on their own.
     */
    @Override
    public PlaylistParserBase.Parser<HlsMediaPlaylist> createPlaylistParser() {
        return new HlsPlaylistParser();
    }
}
