package app.news.ui;

import kotlin.jvm.functions.Function2;

import app.feed.model.FeedElement;
import net.solnoto.core.model.Track;

/**
 * Two-argument callback that receives a feed element and a track and forwards both to the
 * controller's click handler.
 */
public final class TrackMenuPairFunction implements Function2 {
    public final TrackMenuController controller;

    public TrackMenuPairFunction(TrackMenuController trackMenuController) {
        this.controller = trackMenuController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FeedElement and the second a Track, or the cast throws.
        return TrackMenuController.onTrackClick(this.controller, (FeedElement) obj, (Track) obj2);
    }
}
