// Stand-in for the audio ad SDK's VAST ad (com.pelrorio.vast.model, not served): the parts every
// Ad element has, inline or wrapper.
package com.pelrorio.vast.model;

import java.io.Serializable;
import java.util.List;

public class VASTAd implements Serializable {
    /** The Ad id attribute. */
    public final String b;
    /** "inline", "wrapper", "unknown" or the ad's Type extension. */
    public final String c;
    /** The sequence attribute, or null. */
    public final Integer sequence;
    /** Impression URLs. */
    public final List<String> f;
    /** Error URLs. */
    public final List<String> g;
    public final List<VASTTrackingEvent> h;
    public final VASTVideoClicks i;
    public final String adSystem;

    public VASTAd(String id, String type, Integer sequence, List<String> impressions, List<String> errors,
                  List<VASTTrackingEvent> trackingEvents, VASTVideoClicks videoClicks, String adSystem) {
        this.b = id;
        this.c = type;
        this.sequence = sequence;
        this.f = impressions;
        this.g = errors;
        this.h = trackingEvents;
        this.i = videoClicks;
        this.adSystem = adSystem;
    }

    /** A VAST duration "HH:MM:SS" or "HH:MM:SS.mmm" in whole seconds; -1 when it is not one. */
    public static int b(String duration) {
        if (duration == null) return -1;
        String[] parts = duration.trim().split(":");
        if (parts.length != 3) return -1;
        try {
            return (int) (Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                    + Double.parseDouble(parts[2]));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
