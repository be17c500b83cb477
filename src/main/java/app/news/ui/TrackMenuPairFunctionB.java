package app.news.ui;

import kotlin.jvm.functions.Function2;

import app.feed.model.FeedElement;
import net.solnoto.core.model.Track;

/**
 * Two-argument callback that sends a feed element and track to the controller's long-click
 * handler.
 */
public final class TrackMenuPairFunctionB implements Function2 {
    public final TrackMenuController controller;

    public TrackMenuPairFunctionB(TrackMenuController trackMenuController) {
        this.controller = trackMenuController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order matters: the FeedElement must come first and the Track second, or the
        // casts fail.
        return TrackMenuController.onTrackLongClick(this.controller, (FeedElement) obj, (Track) obj2);
    }
}
