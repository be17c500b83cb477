package dialog;

import android.content.DialogInterface;

/**
 * Routes the positive button of the cancel dialog to the dialog, which sends the cancel result.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CancelMusicSetDialog owner;

    public PositiveClickListener(CancelMusicSetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onPositiveClick(dialog, which);
    }
}
