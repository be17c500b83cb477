package subtitles;

import subtitledecoding.BaseSubtitleDecoder;
import subtitledecoding.Subtitle;
import subtitledecoding.SubtitleParser;

/* package */ final class LegacySubtitleDecoder extends BaseSubtitleDecoder {

    private final SubtitleParser decoder;

    public LegacySubtitleDecoder(String name, SubtitleParser decoder) {
        super(name);
        this.decoder = decoder;
    }

    @Override
    protected Subtitle decode(
            byte[] data, int size, boolean reset)  {
        // The reset happens before parsing, so earlier parser state never affects this buffer.
        // Only bytes 0 to size of data are parsed.
        if (reset) {
            decoder.reset();
        }
        return decoder.parseToLegacySubtitle(data, 0, size);
    }
}
