package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the fragment's popular section handler.
 */
public final class PlayerClickListenerN implements View.OnClickListener {
    public final FeedFragment presenter;

    public PlayerClickListenerN(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is passed explicitly because the target method is static.
        FeedFragment.onPopularClick(this.presenter, view);
    }
}
