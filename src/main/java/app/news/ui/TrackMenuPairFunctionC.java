package app.news.ui;

import kotlin.jvm.functions.Function2;

import app.feed.model.FeedElement;
import net.solnoto.core.model.Track;

/**
 * Track click callback of the feed adapter's holders: sends the track and its position among the
 * feed's tracks to the adapter's track click listener.
 */
public final class TrackMenuPairFunctionC implements Function2 {
    public final FeedAdapter controller;

    public TrackMenuPairFunctionC(FeedAdapter feedAdapter) {
        this.controller = feedAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Same cast rules as the other feed pair callbacks: a FeedElement first, then a Track.
        FeedElement feedElement = (FeedElement) obj;
        Track track = (Track) obj2;
        this.controller.getFeedElementTrackClickListener().invoke(
                new FeedElementTrackClickData(track, this.controller.getRealTrackPosition(feedElement, track)));
        return kotlin.Unit.INSTANCE;
    }
}
