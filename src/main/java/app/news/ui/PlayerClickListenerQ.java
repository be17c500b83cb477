package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the fragment's scroll-up handler.
 */
public final class PlayerClickListenerQ implements View.OnClickListener {
    public final FeedFragment presenter;

    public PlayerClickListenerQ(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is passed explicitly because the target method is static.
        FeedFragment.onScrollUpClick(this.presenter, view);
    }
}
