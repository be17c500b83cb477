package app.news.ui;

import kotlin.jvm.functions.Function2;

import app.feed.model.FeedElement;
import net.solnoto.core.model.Track;

/**
 * Track click callback of the feed adapter's holders: sends the track and its position among the
 * feed's tracks to the adapter's track click listener.
 */
public final class TrackMenuPairFunctionB implements Function2 {
    public final FeedAdapter controller;

    public TrackMenuPairFunctionB(FeedAdapter feedAdapter) {
        this.controller = feedAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order matters: the FeedElement must come first and the Track second, or the
        // casts fail.
        FeedElement feedElement = (FeedElement) obj;
        Track track = (Track) obj2;
        this.controller.getFeedElementTrackClickListener().invoke(
                new FeedElementTrackClickData(track, this.controller.getRealTrackPosition(feedElement, track)));
        return kotlin.Unit.INSTANCE;
    }
}
