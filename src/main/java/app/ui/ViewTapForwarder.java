package app.ui;

import android.view.View;

/**
 * Click listener that forwards clicks to the owner dialog's close-click handler with the view.
 */
public final class ViewTapForwarder implements android.view.View.OnClickListener {

    public ViewTapForwarder(ForeignAgentDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ForeignAgentDialog.onCloseClick(owner, view);
    }

    public final ForeignAgentDialog owner;
}
