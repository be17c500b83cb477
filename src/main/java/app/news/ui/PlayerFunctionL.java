package app.news.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that passes a feed track click to the fragment's track click handler.
 */
public final class PlayerFunctionL implements Function1 {
    public final FeedFragment presenter;

    public PlayerFunctionL(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FeedElementTrackClickData; any other type fails the cast at runtime.
        FeedFragment.onTrackClick(this.presenter, (FeedElementTrackClickData) obj);
        return kotlin.Unit.INSTANCE;
    }
}
