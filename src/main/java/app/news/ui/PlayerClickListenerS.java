package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the fragment's new elements handler.
 */
public final class PlayerClickListenerS implements View.OnClickListener {
    public final FeedFragment presenter;

    public PlayerClickListenerS(FeedFragment feedFragment) {
        this.presenter = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is passed explicitly because the target method is static.
        FeedFragment.onNewElementsClick(this.presenter, view);
    }
}
