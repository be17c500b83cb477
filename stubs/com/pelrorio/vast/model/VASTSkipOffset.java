// Stand-in for the audio ad SDK's VAST skip offset (com.pelrorio.vast.model, not served): either a
// time ("HH:MM:SS" or "HH:MM:SS.mmm") or a share of the ad ("25%").
package com.pelrorio.vast.model;

import java.io.Serializable;

public class VASTSkipOffset implements Serializable {
    /** Offset in milliseconds, or -1 when the offset is a percentage. */
    public final long millis;
    /** Offset in percent of the ad, or -1 when the offset is a time. */
    public final int percent;

    private VASTSkipOffset(long millis, int percent) {
        this.millis = millis;
        this.percent = percent;
    }

    /** Parses a skipoffset attribute; a value in neither form gives null. */
    public static VASTSkipOffset e(String value) {
        if (value == null) return null;
        String v = value.trim();
        try {
            if (v.endsWith("%")) {
                return new VASTSkipOffset(-1, Integer.parseInt(v.substring(0, v.length() - 1).trim()));
            }
            String[] parts = v.split(":");
            if (parts.length != 3) return null;
            double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                    + Double.parseDouble(parts[2]);
            return new VASTSkipOffset(Math.round(seconds * 1000), -1);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** With no skip offset in the ad, the ad can be left only once it has played through. */
    public static VASTSkipOffset createDefault() {
        return new VASTSkipOffset(-1, 100);
    }

    /** Whether playback at position (ms) of duration (ms) has reached the offset. */
    public static boolean d(VASTSkipOffset offset, int position, int duration) {
        if (offset.percent >= 0) {
            return duration > 0 && (long) position * 100 >= (long) offset.percent * duration;
        }
        return position >= offset.millis;
    }

    public static boolean isReached(VASTSkipOffset offset, int position, int duration) {
        return d(offset, position, duration);
    }
}
