/*
 * Builds VastVideoPlayerModel instances. Settings shared by every model (the link handler, both
 * tracker creators and the closeable flag) are fixed at construction. createPlayerModel takes the
 * inputs for one ad: it builds a click handler from the scenario's media-file video clicks and
 * creates beacon and event trackers for the same scenario. It then bundles these with the error
 * tracker, the playable flag and the listener.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

class VastPlayerModelCreator {
    /**
     * Passed unchanged to every model this creator makes; playable, by contrast, is chosen on each
     * call.
     */
    private final boolean closeable;
    private final VastEventTrackerCreator eventTrackerCreator;
    private final VastBeaconTrackerCreator beaconTrackerCreator;
    private final LinkHandler linkHandler;

    VastPlayerModelCreator(@NonNull LinkHandler linkHandler,
                           @NonNull VastEventTrackerCreator eventTrackerCreator,
                           @NonNull VastBeaconTrackerCreator beaconTrackerCreator,
                           boolean closeable) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        this.closeable = closeable;
    }

    /**
     * Each call builds fresh trackers and a fresh click handler, so two models made from one
     * scenario share none of them.
     */
    @NonNull
    VastVideoPlayerModel createPlayerModel(@NonNull Logger logger,
                                           @NonNull VastScenario vastScenario,
                                           @NonNull VastErrorTracker errorTracker,
                                           boolean playable,
                                           @Nullable VideoAdViewFactory.VideoPlayerListener listener) {

        // Clicks are read from vastScenario.vastMediaFileScenario, so that nested scenario must be
        // non-null or this line throws NullPointerException.
        VideoClicksHandler videoClicksHandler = new VideoClicksHandler(logger, linkHandler, vastScenario.vastMediaFileScenario.videoClicks);
        VastBeaconTracker beaconTracker = beaconTrackerCreator.createBeaconTracker(vastScenario);
        VastEventTracker eventTracker = eventTrackerCreator.createEventTracker(vastScenario);
        // listener is the only argument that may be null, per its annotation, and is passed
        // through as given.
        return new VastVideoPlayerModel(
                errorTracker,
                eventTracker,
                beaconTracker,
                videoClicksHandler,
                closeable,
                playable,
                listener
        );
    }
}
