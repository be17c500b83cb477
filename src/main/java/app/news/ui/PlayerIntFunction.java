package app.news.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that passes a list position to the fragment's scroll handler.
 */
public final class PlayerIntFunction implements Function1 {
    public final FeedFragment presenter;

    public PlayerIntFunction(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting to Integer lets a null argument through to the fragment unchanged.
        FeedFragment.scrollToPosition(this.presenter, (Integer) obj);
        return kotlin.Unit.INSTANCE;
    }
}
