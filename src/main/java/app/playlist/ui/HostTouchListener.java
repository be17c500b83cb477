package app.playlist.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Watches the finger over the fragment's delete button while a playlist is dragged; returns false
 * so the recycler view still handles every touch.
 */
public final class HostTouchListener implements View.OnTouchListener {
    public final PlaylistContentFragment $host;

    public HostTouchListener(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (this.$host.isEnteringDeleteZone(motionEvent)) {
                this.$host.setOverDelete(true);
                this.$host.animateDeleteButtonGrow();
            } else if (this.$host.isLeavingDeleteZone(motionEvent)) {
                this.$host.setOverDelete(false);
                this.$host.resetDeleteButton();
            }
        }
        return false;
    }
}
