/*
 * Tests MIME types against a fixed array and carries a target bitrate and a variable flag.
 */
package media.filter;

import java.util.Arrays;

public class BitrateFilter implements MimeFilter {

    /**
     * 320000 bits per second, taken from BITRATE_320.
     */
    private static final int defaultBitrate = Bitrate.BITRATE_320.bitrate;
    /**
     * Zero means unset; the one-argument constructor stores 0.
     */
    private final int bitrate;
    public final String[] mimeTypes;
    public final boolean variable;

    public BitrateFilter(final String[] mimeTypes) {
        this(mimeTypes, 0);
    }

    public BitrateFilter(String[] mimeTypes, int bitrate) {
        this(mimeTypes, bitrate, false);
    }

    public BitrateFilter(String[] mimeTypes, int bitrate, boolean variable) {
        this.mimeTypes = mimeTypes;
        this.bitrate = bitrate;
        this.variable = variable;
    }

    public int getBitrate() {
        // An unset bitrate of 0 falls back to 320000, so callers always get a positive value
        // unless a negative one was passed in.
        return bitrate != 0 ? bitrate : defaultBitrate;
    }

    public boolean isBitrateUnset() {
        return bitrate == 0;
    }

    @Override
    public boolean contains(String mimeType) {
        return Arrays.asList(mimeTypes)
                .contains(mimeType);
    }

    public enum Bitrate {
        // Values in bits per second
        BITRATE_32(32000),
        BITRATE_96(96000),
        BITRATE_128(128000),
        BITRATE_160(160000),
        BITRATE_192(192000),
        BITRATE_256(256000),
        BITRATE_320(320000);

        public final int bitrate;

        Bitrate(int bitrate) {
            this.bitrate = bitrate;
        }
    }
}
