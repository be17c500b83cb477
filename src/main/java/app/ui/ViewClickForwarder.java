package app.ui;

import android.view.View;

/**
 * Click listener of the dialog's clear button: it dismisses the owner dialog.
 */
public final class ViewClickForwarder implements android.view.View.OnClickListener {

    public ViewClickForwarder(ForeignAgentDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }

    public final ForeignAgentDialog owner;
}
