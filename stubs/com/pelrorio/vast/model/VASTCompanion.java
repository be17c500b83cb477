// Stand-in for the audio ad SDK's VAST companion banner (com.pelrorio.vast.model, not served).
package com.pelrorio.vast.model;

public class VASTCompanion extends VASTFile {
    /** Companion click-through URL, or null. */
    public final String clickThrough;

    public VASTCompanion(String resourceUrl, String creativeType, int width, int height, String clickThrough) {
        super(resourceUrl, creativeType, width, height);
        this.clickThrough = clickThrough;
    }
}
