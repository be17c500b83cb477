// Stand-in for the audio ad SDK's VAST tracking event (com.pelrorio.vast.model, not served).
package com.pelrorio.vast.model;

import java.io.Serializable;

public class VASTTrackingEvent implements Serializable {
    /** Event name, e.g. "start" or "response_yes". */
    public final String b;
    /** Tracking URL. */
    public final String c;
    /** Offset attribute, or null. */
    public final String d;

    public VASTTrackingEvent(String event, String url, String offset) {
        this.b = event;
        this.c = url;
        this.d = offset;
    }
}
