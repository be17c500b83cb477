package app.ui;

import android.view.View;

/**
 * Click listener of the dialog's close icon: it dismisses the owner dialog.
 */
public final class ViewTapForwarder implements android.view.View.OnClickListener {

    public ViewTapForwarder(ForeignAgentDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }

    public final ForeignAgentDialog owner;
}
