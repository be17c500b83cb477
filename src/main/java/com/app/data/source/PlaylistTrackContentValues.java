/*
 * Converts a playlist-track link into a track_playlist row for PlaylistProvider.insert.
 */
package com.app.data.source;

import android.content.ContentValues;

import app.playback.PlaylistTrackModel;

public class PlaylistTrackContentValues {

  public static ContentValues create(PlaylistTrackModel playlistTrackModel) {
    final ContentValues values = new ContentValues();
    // A position of -1 is left out, so the provider appends the track after the playlist's last
    // position.
    if (playlistTrackModel.getPosition() != -1L) {
      values.put("position", playlistTrackModel.getPosition());
    }
    values.put("playlist_id", playlistTrackModel.getPlaylistId());
    values.put("track_id", playlistTrackModel.getTrackId());
    return values;
  }
}
