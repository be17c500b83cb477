package app.ui.click;

import android.view.View;

/**
 * Forwards clicks to ClickActions.onSecondClick. The listener holds a strong reference to its
 * owner while it is attached.
 */
public final class ClickListenerSecond implements View.OnClickListener {

    public final ClickActions owner;

    public ClickListenerSecond(ClickActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickActions.onSecondClick(owner, view);
    }
}
