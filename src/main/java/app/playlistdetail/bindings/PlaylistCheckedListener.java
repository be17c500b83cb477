/*
 * Forwards checked-state changes from any CompoundButton it is attached to into the activity's
 * onCheckedChanged, passing the button and its new state unchanged. One listener can therefore
 * serve several buttons, and the activity tells them apart.
 */
package app.playlistdetail.bindings;

import android.widget.CompoundButton;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistCheckedListener
    implements CompoundButton.OnCheckedChangeListener
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        activity.onCheckedChanged(compoundbutton, flag);
    }

    public PlaylistCheckedListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
