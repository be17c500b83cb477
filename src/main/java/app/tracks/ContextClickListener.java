package app.tracks;

import android.content.Context;
import android.view.View;

/**
 * Holds the Context given at construction and passes it with the clicked view to the playlist
 * click handler.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final DorveLioViewHolder presenter;
    public final Context context;

    public ContextClickListener(DorveLioViewHolder presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override public final void onClick(View view) {
        DorveLioViewHolder.onPlaylistClick(presenter, context, view);
    }
}
