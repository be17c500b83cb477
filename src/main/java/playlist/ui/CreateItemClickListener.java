/*
 * Relays a click on the create row to CreateViewHolder.handleClick, which calls the holder's
 * create listener; the view is passed along but unused there.
 */
package playlist.ui;

import android.view.View;

public final class CreateItemClickListener implements View.OnClickListener {
    public final PlaylistAdapter.CreateViewHolder holder;

    public CreateItemClickListener(PlaylistAdapter.CreateViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter.CreateViewHolder.handleClick(holder, view);
    }
}
