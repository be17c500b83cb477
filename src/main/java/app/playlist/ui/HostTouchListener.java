package app.playlist.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true from the fragment's handler consumes the touch, stopping the recycler view from
 * handling it.
 */
public final class HostTouchListener implements View.OnTouchListener {
    public final PlaylistContentFragment $host;

    public HostTouchListener(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PlaylistContentFragment.forwardRecyclerTouch(this.$host, view, motionEvent);
    }
}
