/*
 * Declares one async source of the user's playlists as a Category list.
 */
package app.playlist.dialog;

import app.playback.Category;

import java.util.List;

import mr.t_2;

public interface UserPlaylistsSource {
    t_2<List<Category>> getPlaylists();
}
