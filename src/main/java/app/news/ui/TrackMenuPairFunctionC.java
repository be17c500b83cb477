package app.news.ui;

import kotlin.jvm.functions.Function2;

import app.feed.model.FeedElement;
import net.solnoto.core.model.Track;

/**
 * Two-argument callback that sends a feed element and track to the controller's menu handler.
 */
public final class TrackMenuPairFunctionC implements Function2 {
    public final TrackMenuController controller;

    public TrackMenuPairFunctionC(TrackMenuController trackMenuController) {
        this.controller = trackMenuController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Same cast rules as the other feed pair callbacks: a FeedElement first, then a Track.
        return TrackMenuController.onTrackMenuClick(this.controller, (FeedElement) obj, (Track) obj2);
    }
}
