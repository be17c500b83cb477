package com.app.track_menu;

import com.app.Track;
import com.app.data.Playlist;

import java.util.List;

/**
 * The track menu screen and its presenter.
 */
public interface TrackMenuContract {

    interface View2 {
        void close();

        void showDownloadButton(boolean dimmed);

        void showRemoveButton();

        void setTrackInfo(String songName, String artistName);

        void openTrackDetails(Track track);

        void openSearch(String query);

        void showPlaylists(List<Playlist> items);

        void openPlaylistDetail();

        void showAddedToPlaylist(String trackName, String playlistName);

        void showAddFailure(String track, String playlist);

        void confirmRemoveTrack();

        void showDownloadRejectDialog(Track track);
    }

    interface Presenter {
        void attachView(View2 view);

        void detachView();

        void start();

        void onCloseClick();

        void onAddToNewPlaylistClick();

        void onDownloadClick();

        void onRemoveClick();

        void onRemoveConfirmed();

        void onRemoveCanceled();

        void onShowInfoClick();

        void onSearchAllClick();

        void addToPlaylist(Playlist playlist);
    }
}
