/*
 * Static setters that write collaborators straight into PlaylistDetailActivity's fields:
 * networkStateManager, logger and presenter. They only assign and do no checks, so they need to
 * run before the activity reads those fields. A second call replaces the earlier value.
 */
package app.playlistdetail.bindings;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

import app.playlist.view.PlaylistPresenter;
import app.logging3.AppLogger;
import network.NetworkStateManager;

public final class PlaylistDetailBinder
{
    public static void setRouter(PlaylistDetailActivity playlistdetailactivity, NetworkStateManager iappservicerouter)
    {
        playlistdetailactivity.networkStateManager = iappservicerouter;
    }
    
    public static void setNavigator(PlaylistDetailActivity playlistdetailactivity, AppLogger inavigator)
    {
        playlistdetailactivity.logger = inavigator;
    }
    
    public static void setPresenter(PlaylistDetailActivity playlistdetailactivity, PlaylistPresenter playlistpresenter)
    {
        playlistdetailactivity.presenter = playlistpresenter;
    }
}
