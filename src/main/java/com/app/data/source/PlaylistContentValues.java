/*
 * Converts playlist data into ContentValues rows for the playlist table, using the column names
 * that PlaylistProvider reads and writes. A new playlist gets a random UUID and a random color
 * from a resource array, then goes through the same mapping as an existing Playlist. A stored
 * ClickBinding is copied column for column, with id and position always written. Boolean flags are
 * stored as 1 or 0.
 */
package com.app.data.source;

import android.content.ContentValues;
import android.content.res.Resources;
import android.content.res.TypedArray;

import app.extensions.AppContextKt;

import com.app.App;

import free.solnoto.net.R;

import app.playback.ClickBinding;
import app.playback.Playlist;

import java.util.Random;
import java.util.UUID;

public class PlaylistContentValues {

  /**
   * Passing these values to PlaylistProvider.update makes it renumber the other playlists around
   * the new slot.
   */
  public static ContentValues buildPositionValues(int newPosition) {
    final ContentValues values = new ContentValues();
    values.put("position", newPosition);
    return values;
  }

  /**
   * Only the name and enabled flag come from the argument; its id is not carried over, and the
   * shared id is a fresh random UUID string.
   */
  public static ContentValues buildNewPlaylistValues(PlaylistUserInfo playlist) {
    int color = pickRandomColor();
    return buildPlaylistValues(new Playlist(UUID.randomUUID().toString(),
        playlist.getName(),
        color,
        1,
        true,
        playlist.isEnabled(), false));
  }

  public static ContentValues buildPlaylistValues(Playlist playlist) {
    final ContentValues values = new ContentValues();
    // An id of -1 means the playlist is not stored yet, so _id is left out and SQLite assigns one
    // on insert.
    if (playlist.getId() != -1L) {
      values.put("_id", playlist.getId());
    }
    values.put("shared_id", playlist.getTitle());
    values.put("name", playlist.getDescription());
    values.put("color", playlist.getColor());
    values.put("image_path", playlist.getTag());
    values.put("description", playlist.getImageUrl());
    // A count of -1 leaves position out, so PlaylistProvider.insert places the playlist after the
    // highest visible position.
    if(playlist.getCount() != -1) values.put("position", playlist.getCount());
    values.put("version", playlist.getStartTime());
    values.put("last_modify", playlist.getDuration());
    values.put("type", playlist.getPosition());
    values.put("visible_for_user", playlist.isDownloaded() ? 1 : 0);
    values.put("need_download", playlist.isLoaded() ? 1 : 0);
    values.put("need_sync", playlist.isSynced() ? 1 : 0);
    return values;
  }

  public static ContentValues buildStoredPlaylistValues(ClickBinding playlist) {
    final ContentValues values = new ContentValues();
      values.put("_id", playlist.getId());
    values.put("shared_id", playlist.getSharedId());
    values.put("name", playlist.getName());
    values.put("description", playlist.getDescription());
    values.put("image_path", playlist.getImagePath());
    values.put("color", playlist.getColor());
    values.put("type", playlist.getType());
    values.put("position", playlist.getPosition());
    values.put("version", playlist.getVersion());
    values.put("last_modify", playlist.getLastModify());
    values.put("visible_for_user", playlist.isVisibleForUser() ? 1 : 0);
    values.put("need_download", playlist.isNeedDownload() ? 1 : 0);
    values.put("need_sync", playlist.isNeedSync() ? 1 : 0);
    return values;
  }

  /**
   * nextInt(length - 1) yields an index from 0 to length - 2; with five colors, only the first
   * four can be picked. recycle releases the TypedArray once the color is read.
   */
  public static int pickRandomColor() {
    Resources res = AppContextKt.wrapContext(App.getInstance()).getResources();
    TypedArray icons = res.obtainTypedArray(R.array.colors);
    int randomColor = icons.getColor(new Random(System.nanoTime()).nextInt(icons.length() - 1), 0);
    icons.recycle();
    return randomColor;
  }
}
