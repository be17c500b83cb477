package app.ui;

import android.view.View;

/**
 * Click listener that forwards clicks to the owner dialog's clear-click handler, passing the
 * clicked view.
 */
public final class ViewClickForwarder implements android.view.View.OnClickListener {

    public ViewClickForwarder(ForeignAgentDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ForeignAgentDialog.onClearClick(owner, view);
    }

    public final ForeignAgentDialog owner;
}
