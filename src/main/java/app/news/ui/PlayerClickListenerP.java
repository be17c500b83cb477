package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the fragment's music sets handler.
 */
public final class PlayerClickListenerP implements View.OnClickListener {
    public final FeedFragment presenter;

    public PlayerClickListenerP(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is passed explicitly because the target method is static.
        FeedFragment.onObreLioClick(this.presenter, view);
    }
}
