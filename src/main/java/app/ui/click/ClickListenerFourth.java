package app.ui.click;

import android.view.View;

/**
 * Forwards clicks to ClickActions.onFourthClick. The listener holds a strong reference to its
 * owner while it is attached.
 */
public final class ClickListenerFourth implements View.OnClickListener {

    public final ClickActions owner;

    public ClickListenerFourth(ClickActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickActions.onFourthClick(owner, view);
    }
}
