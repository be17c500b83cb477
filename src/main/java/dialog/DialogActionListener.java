/*
 * Adapts a DialogInterface button click to CancelMusicSetDialog.onPositiveClick, forwarding the
 * dialog and the which value unchanged.
 */
package dialog;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final CancelMusicSetDialog owner;

    public DialogActionListener(CancelMusicSetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onPositiveClick(dialog, which);
    }
}
