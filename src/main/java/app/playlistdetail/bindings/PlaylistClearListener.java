/*
 * Forwards EditableTrackAdapter item-change notifications to the activity's handleItemsChanged.
 * The callback carries no data, so the activity learns only that items changed, not which ones.
 */
package app.playlistdetail.bindings;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

import playlist2.EditableTrackAdapter;

public final class PlaylistClearListener
    implements EditableTrackAdapter.ItemsChangeListener
{

    @Override
    public final void onItemsChanged()
    {
        activity.handleItemsChanged();
    }

    public final PlaylistDetailActivity activity;

    public PlaylistClearListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
