/*
 * Static injectors that put dependencies into a PlaylistContentFragment, each either writing one
 * of the fragment's fields directly or calling one of its setters. The method names do not
 * describe what they set, so go by the body: for example, setThemeCallback stores the advertising
 * adapter dependencies as the fragment's viewModelFactory.
 */
package app.playlist.ui;

import app.tracks.AdvertisingAdapterDependencies;

import app.cache.tracks.PlaylistRepository;

import playlist.data.PlaylistTracksDataSource;

import app.playlist.picker.PlayerController;

import app.track.constraint.TrackConstraints;

public final class HostBinder {
    public static void setThemeCallback(PlaylistContentFragment fragment, AdvertisingAdapterDependencies advertisingAdapterDependencies) {
        fragment.viewModelFactory = advertisingAdapterDependencies;
    }

    public static void setImageLoader(PlaylistContentFragment fragment, PlaylistRepository playlistRepository) {
        fragment.playlistRepository = playlistRepository;
    }

    public static void setAnalytics(PlaylistContentFragment fragment, PlaylistTracksDataSource playlistTracksDataSource) {
        fragment.playlistTracksDataSource = playlistTracksDataSource;
    }

    /**
     * These last two go through the fragment's setters rather than assigning its fields directly.
     */
    public static void attachBanner(PlaylistContentFragment fragment, PlayerController playerController) {
        fragment.setSearchPresenter(playerController);
    }

    public static void attachPlayer(PlaylistContentFragment fragment, TrackConstraints trackConstraints) {
        fragment.setTrackDownloadHelper(trackConstraints);
    }
}
