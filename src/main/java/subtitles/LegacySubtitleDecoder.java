/*
 * Adapts a SubtitleParser to SimpleSubtitleDecoder: each decode call can first reset the parser
 * and then parses the buffer into a legacy Subtitle.
 */
package subtitles;

import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

/* package */ final class LegacySubtitleDecoder extends SimpleSubtitleDecoder {

    private final SubtitleParser decoder;

    public LegacySubtitleDecoder(String name, SubtitleParser decoder) {
        super(name);
        this.decoder = decoder;
    }

    @Override
    protected Subtitle decode(
            byte[] data, int size, boolean reset)  {
        if (reset) {
            decoder.reset();
        }
        // Parsing starts at offset 0, so only the first size bytes of data are read.
        return decoder.parseToLegacySubtitle(data, 0, size);
    }
}
