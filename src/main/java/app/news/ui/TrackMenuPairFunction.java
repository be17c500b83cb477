package app.news.ui;

import kotlin.jvm.functions.Function2;

import app.feed.model.FeedElement;
import net.solnoto.core.model.Track;

/**
 * Track click callback of the feed adapter's holders: sends the track and its position among the
 * feed's tracks to the adapter's track click listener.
 */
public final class TrackMenuPairFunction implements Function2 {
    public final FeedAdapter controller;

    public TrackMenuPairFunction(FeedAdapter feedAdapter) {
        this.controller = feedAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FeedElement and the second a Track, or the cast throws.
        FeedElement feedElement = (FeedElement) obj;
        Track track = (Track) obj2;
        this.controller.getFeedElementTrackClickListener().invoke(
                new FeedElementTrackClickData(track, this.controller.getRealTrackPosition(feedElement, track)));
        return kotlin.Unit.INSTANCE;
    }
}
