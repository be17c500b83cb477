package app.ui.player;

import android.view.View;

/**
 * Click listener that forwards to the fragment's sort chip close handler with the view.
 */
public final class SecondActionClickListener implements View.OnClickListener {

    public SecondActionClickListener(PlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment.onSortChipCloseClick(owner, view);
    }

    public final PlayerFragment owner;
}
