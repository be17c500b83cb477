/*
 * Adapts a DialogInterface button click to MusicSetDialog.onPositiveClick, forwarding the dialog
 * and the which value unchanged.
 */
package dialog;

import android.content.DialogInterface;

public final class DialogPrimaryListener implements DialogInterface.OnClickListener {
    public final MusicSetDialog owner;

    public DialogPrimaryListener(MusicSetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onPositiveClick(dialog, which);
    }
}
