package app.news.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that passes player events to the fragment's track click bridge.
 */
public final class PlayerFunctionL implements Function1 {
    public final FeedFragment presenter;

    public PlayerFunctionL(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PlayerEvent; any other type fails the cast at runtime.
        return FeedFragment.onTrackClickBridge(this.presenter, (PlayerEvent) obj);
    }
}
