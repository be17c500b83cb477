// Stand-in for the audio ad SDK's VAST video clicks (com.pelrorio.vast.model, not served).
package com.pelrorio.vast.model;

import java.io.Serializable;
import java.util.List;

public class VASTVideoClicks implements Serializable {
    /** Click tracking URLs. */
    public final List<String> b;
    /** Click-through URL, or null. */
    public final String c;

    public VASTVideoClicks(List<String> clickTracking, String clickThrough) {
        this.b = clickTracking;
        this.c = clickThrough;
    }
}
