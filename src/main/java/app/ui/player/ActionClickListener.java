package app.ui.player;

import android.view.View;

/**
 * Click listener that sends the click and view to the fragment's sort button handler.
 */
public final class ActionClickListener implements View.OnClickListener {

    public ActionClickListener(PlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment.onSortButtonClick(owner, view);
    }

    public final PlayerFragment owner;
}
