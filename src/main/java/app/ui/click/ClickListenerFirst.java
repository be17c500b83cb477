package app.ui.click;

import android.view.View;

/**
 * Forwards clicks to ClickActions.onFirstClick. The listener holds a strong reference to its owner
 * while it is attached.
 */
public final class ClickListenerFirst implements View.OnClickListener {

    public final ClickActions owner;

    public ClickListenerFirst(ClickActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickActions.onFirstClick(owner, view);
    }
}
