package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the fragment's main section handler.
 */
public final class PlayerClickListenerM implements View.OnClickListener {
    public final FeedFragment presenter;

    public PlayerClickListenerM(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is passed explicitly because the target method is static.
        FeedFragment.onMainSectionClick(this.presenter, view);
    }
}
