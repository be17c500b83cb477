/*
 * Defines the playlist content URIs and column names, and tells user playlists apart from the
 * reserved ids 1 to 4.
 */
package com.app.data.source;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class PlaylistContract {

  /**
   * Ids 1, 2, 3 and 4 give false; any other id, including 0 and negative ids, gives true.
   */
  public static boolean isUserPlaylist(long playlistId) {
    return playlistId != 1
        && playlistId != 2
        && playlistId != 3
        && playlistId != 4;
  }

  public static class Playlists implements BaseColumns {
    public static final Uri CONTENT_URI = PlaylistProvider.CONTENT_URI.buildUpon().appendPath("playlist").build();
    public static String[] COLUMNS = {"shared_id", "name", "description", "color", "image_path",
        "position", "version", "last_modify", "type", "visible_for_user", "need_download",
        "need_sync"};


    public static Uri buildUriForId(long playlistId) {
      return ContentUris.withAppendedId(CONTENT_URI, playlistId);
    }

  }
}
