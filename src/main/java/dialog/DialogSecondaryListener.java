/*
 * Adapts a DialogInterface button click to MusicSetDialog.onNegativeClick, forwarding the dialog
 * and the which value unchanged.
 */
package dialog;

import android.content.DialogInterface;

public final class DialogSecondaryListener implements DialogInterface.OnClickListener {
    public final MusicSetDialog owner;

    public DialogSecondaryListener(MusicSetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onNegativeClick(dialog, which);
    }
}
