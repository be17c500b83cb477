package app.ui.click;

import android.view.View;

/**
 * Forwards clicks to ClickActions.onThirdClick. The listener holds a strong reference to its owner
 * while it is attached.
 */
public final class ClickListenerThird implements View.OnClickListener {

    public final ClickActions owner;

    public ClickListenerThird(ClickActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickActions.onThirdClick(owner, view);
    }
}
