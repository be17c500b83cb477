package com.app.track_menu;

import com.app.Track;
import com.app.data.Playlist;
import com.app.playlists.PlaylistStorage;

import downloads.DownloadManager;

/**
 * Track menu logic: the track's names, download or remove, its details, a search for the artist
 * and adding the track to a playlist.
 */
public class TrackMenuPresenterImpl implements TrackMenuContract.Presenter {

    private final Track track;
    private final PlaylistStorage playlistStorage;
    private final TrackMenuRepository repository;
    private final DownloadManager downloadManager;
    private TrackMenuContract.View2 view;

    public TrackMenuPresenterImpl(Track track, PlaylistStorage playlistStorage,
                                  TrackMenuRepository repository, DownloadManager downloadManager) {
        this.track = track;
        this.playlistStorage = playlistStorage;
        this.repository = repository;
        this.downloadManager = downloadManager;
    }

    @Override
    public void attachView(TrackMenuContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void start() {
        view.setTrackInfo(track.getTitle(), track.getArtist().getName());
        if (track.isDownloaded()) {
            view.showRemoveButton();
        } else {
            // A track that may not be downloaded keeps a dimmed button that explains why.
            view.showDownloadButton(!track.isAvailable());
        }
        view.showPlaylists(playlistStorage.getPlaylists());
    }

    @Override
    public void onCloseClick() {
        view.close();
    }

    @Override
    public void onAddToNewPlaylistClick() {
        view.openPlaylistDetail();
    }

    @Override
    public void onDownloadClick() {
        if (!track.isAvailable()) {
            view.showDownloadRejectDialog(track);
            return;
        }
        downloadManager.enqueue(queued -> {
            if (queued && view != null) {
                view.showDownloadButton(true);
            }
        }, track.getKey());
    }

    @Override
    public void onRemoveClick() {
        view.confirmRemoveTrack();
    }

    @Override
    public void onRemoveConfirmed() {
        repository.removeTrack(track);
        view.close();
    }

    @Override
    public void onRemoveCanceled() {
    }

    @Override
    public void onShowInfoClick() {
        view.openTrackDetails(track);
    }

    @Override
    public void onSearchAllClick() {
        view.openSearch(track.getArtist().getName());
    }

    @Override
    public void addToPlaylist(Playlist playlist) {
        if (playlistStorage.addTrack(playlist, track)) {
            view.showAddedToPlaylist(track.getTitle(), playlist.getName());
        } else {
            view.showAddFailure(track.getTitle(), playlist.getName());
        }
    }
}
