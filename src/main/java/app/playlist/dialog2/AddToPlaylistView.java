/*
 * Callbacks through which the presenter fills the playlist list, reports the outcome of an add and
 * closes the dialog.
 */
package app.playlist.dialog2;

import app.playback.Category;

import java.util.List;

public interface AddToPlaylistView {

    void showPlaylists(List<Category> playlists);

    void close();

    void showTrackAlreadyAdded(String trackName, String playlistName);

    void showTrackAdded(String trackName, String playlistName);
}
