// Stand-in for the audio ad SDK's VAST wrapper ad (com.pelrorio.vast.model, not served): points at
// another VAST document.
package com.pelrorio.vast.model;

import java.util.List;

public class VASTWrapper extends VASTAd {
    /** The VASTAdTagURI to load next. */
    public final String tagUri;

    public VASTWrapper(String id, Integer sequence, List<String> impressions, List<String> errors,
                       List<VASTTrackingEvent> trackingEvents, VASTVideoClicks videoClicks, String tagUri,
                       String adSystem) {
        super(id, "wrapper", sequence, impressions, errors, trackingEvents, videoClicks, adSystem);
        this.tagUri = tagUri;
    }
}
