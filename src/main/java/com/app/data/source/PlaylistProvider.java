/*
 * Serves the playlist and track_playlist tables of TrackDatabase through content URIs. Insert,
 * delete and update keep the position column numbered from 0 with no gaps. They do this with SQL
 * that sets each affected row's position to the count of rows ordered before it. Every method
 * first resolves the URI with the shared UriMatcher and throws UnsupportedOperationException for
 * patterns it does not handle. Observers are notified on the list URI, and for track inserts also
 * on the playlist's own URI.
 */
package com.app.data.source;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.cipher.TrackDatabase;

import app.data.source.PlaylistTable;

public class PlaylistProvider extends ContentProvider {

  /**
   * Maps "playlist", "playlist/<segment>" and "track_playlist" to the three codes; any other path
   * returns NO_MATCH.
   */
  private static final UriMatcher uriMatcher = buildUriMatcher();
  public static final Uri CONTENT_URI = Uri.parse("content://free.solnoto.net.playlist");
  /**
   * Track columns for a playlist query; GROUP_CONCAT joins each track's lyrics into "lyricId,type"
   * pairs separated by ";".
   */
  public static final String[] PROJECTION = {"tracks._id", "tracks.track_id", "owner_id",
      "where_from", "artist_id", "artist", "title", "bitrate", "image100", "image250", "image_big",
      "track_image_url", "duration", "local_path", "size", "count_listen", "delete_label", "download_status",
      "is_chipped", "download_enabled", "playback_enabled", "constraint_rules", "explicit", "is_foreign_agent",
      "downloaded_date_in_sec", "GROUP_CONCAT(track_lyric.lyric_id||','||lyrics.type,';') as lyrics_list"};
  private static final int PLAYLIST = 100;
  private static final int PLAYLIST_ID = 101;
  private static final int TRACK_PLAYLIST = 200;
  private static final String POSITION_MAX_PLAYLIST_QUERY = "SELECT MAX(position) as position FROM playlist WHERE visible_for_user = 1";
  private static final String POSITION_MAX_QUERY = "SELECT MAX(position) as position FROM track_playlist WHERE playlist_id = ?";
  private static final String PLAYLIST_QUERY_FILTER_POSITION = "_id = ?";
  /**
   * Set in onCreate; every query and write goes through this helper.
   */
  private TrackDatabase dbHelper;

  private static UriMatcher buildUriMatcher() {
    final String authority = "free.solnoto.net.playlist";
    final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    matcher.addURI(authority, "playlist", PLAYLIST);
    matcher.addURI(authority, "playlist/*", PLAYLIST_ID);
    matcher.addURI(authority, "track_playlist", TRACK_PLAYLIST);
    return matcher;
  }

  /**
   * Names such as "playlist_id" or an empty entry stay as they are; any other name is qualified
   * with "playlist." by query.
   */
  private boolean isPlaylistSelection(String projection) {
    return TextUtils.isEmpty(projection) || projection.contains("playlist");
  }

  /**
   * Only rows with visible_for_user = 1 count. MAX over no rows returns NULL, which gives -1, so
   * the first playlist gets position 0.
   */
  private int getMaxPlaylistPosition(SQLiteDatabase db) {
    Cursor cursor = db.rawQuery(POSITION_MAX_PLAYLIST_QUERY, null);
    if (cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndexOrThrow("position"))) {
      int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
      cursor.close();
      return position;
    } else {
      cursor.close();
      return -1;
    }
  }

  /**
   * Checks the row count first, so an empty playlist returns -1 and the first inserted track gets
   * position 0.
   */
  private int getMaxTrackPosition(SQLiteDatabase db, Long id) {
    if (countPlaylistTracks(db, id) == 0) {
      return -1;
    }
    Cursor cursor = db.rawQuery(POSITION_MAX_QUERY, new String[]{String.valueOf(id)});
    if (cursor.moveToFirst()) {
      int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
      cursor.close();
      return position;
    } else {
      cursor.close();
      return -1;
    }
  }

  /**
   * Returns -1 when no playlist has this id.
   */
  private int getPlaylistPosition(SQLiteDatabase db, String playlistId) {
    Cursor cursor = db.query("playlist", new String[]{"position"},
        PLAYLIST_QUERY_FILTER_POSITION, new String[]{playlistId}, null, null, null);
    if (cursor.moveToFirst()) {
      int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
      cursor.close();
      return position;
    } else {
      cursor.close();
      return -1;
    }
  }

  /**
   * Counts by fetching every matching row and reading the cursor size.
   */
  private int countPlaylistTracks(SQLiteDatabase db, Long id) {
    String selection = "playlist_id = ?";
    String[] selectionArgs = {String.valueOf(id)};
    Cursor cursor = db.query("track_playlist", null, selection, selectionArgs, null, null, null);
    int count = cursor.getCount();
    cursor.close();
    return count;
  }

  /**
   * Returns -1 when the track is not in the playlist.
   */
  private int getTrackPosition(SQLiteDatabase db, String playlistId, String trackId) {
    Cursor cursor = queryPlaylistTrack(db, playlistId, trackId);
    if (cursor == null) {
      return -1;
    }
    int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
    cursor.close();
    return position;
  }

  /**
   * On a match, returns an open cursor on the first row, which the caller must close; returns null
   * when there is no match.
   */
  @Nullable
  private Cursor queryPlaylistTrack(SQLiteDatabase db, String playlistId, String trackId) {
    final String selection = "playlist_id = ? AND track_id = ?";
    final String[] selectionArgs = {playlistId, trackId};

    Cursor cursor = db.query("track_playlist", null, selection, selectionArgs, null, null, null);

    if (!cursor.moveToFirst()) {
      cursor.close();
      return null;
    }
    return cursor;
  }

  /**
   * update uses this to skip the change notification when the values carry a position.
   */
  private boolean needsPosition(ContentValues values) {
    return !values.containsKey("position");
  }

  // Renumbers the visible playlists between the old and the new position of the moved playlist.
  private void shiftPlaylistPositions(SQLiteDatabase db, int start, int end, String id) {
    // Moving down (start < end) uses ">", and moving up swaps the bounds and uses ">=". Example
    // with rows A0 to F5: moving C from 2 to 5 gives D2 E3 F4 C5; moving F from 5 to 2 gives F2 C3
    // D4 E5.
    String sign = " > ";
    if (start > end) {
      sign = " >= ";
      int temp = end;
      end = start;
      start = temp;
    }
    // The moved row already holds its new position and is excluded by _id, so each other row in
    // the range gets the count of visible rows before it.
    String shiftPositionsQuery = "UPDATE playlist SET position = "
        + "(SELECT count(*) FROM playlist b WHERE playlist.position" + sign + " b.position"
        + " AND b.visible_for_user = 1 AND b._id != playlist._id) "
        + "WHERE position BETWEEN " + start + " AND " + end + " AND _id != CAST(? AS INTEGER)";
    db.execSQL(shiftPositionsQuery, new Object[]{id});
  }

  // Renumbers the tracks of a playlist between the old and the new position of the moved track.
  private void shiftTrackPositions(SQLiteDatabase db, int start, int end, String playlistId, String trackId) {
    // Same scheme as shiftPlaylistPositions, but limited to one playlist and excluding the moved
    // row by track_id.
    String sign = " > ";
    if (start > end) {
      sign = " >= ";
      int temp = end;
      end = start;
      start = temp;
    }
    String shiftPositionsQuery = "UPDATE track_playlist SET position = "
        + "(SELECT count(*) FROM track_playlist b " +
        "WHERE track_playlist.position" + sign + " b.position AND b.track_id"
        + " != track_playlist.track_id AND b.playlist_id = CAST(? AS INTEGER)) "
        + "WHERE position BETWEEN " + start + " AND " + end
        + " AND playlist_id = CAST(? AS INTEGER) AND track_id != CAST(? AS INTEGER)";
    // playlistId is bound twice, once for the subquery and once for the outer WHERE, followed by
    // trackId.
    db.execSQL(shiftPositionsQuery, new Object[]{playlistId, playlistId, trackId});
  }

  /**
   * Rows above the gap get the number of rows below them. The subquery counts only visible rows.
   * position 0 renumbers all visible rows.
   */
  private void compactPlaylistPositions(SQLiteDatabase db, String tableName, int position) {
    // Example: visible positions 0, 1, 2, 3 with position 1 deleted; rows 2 and 3 count 1 and 2
    // rows below them and become 1 and 2.
    String compactPositionsQuery = "UPDATE " + tableName + " SET position = "
        + "(SELECT count(*) FROM " + tableName + " b WHERE " + tableName + ".position > b.position"
        + " AND b.visible_for_user = 1) "
        + "WHERE position > " + position + " AND visible_for_user = 1";
    db.execSQL(compactPositionsQuery);
  }

  /**
   * Unlike compactPlaylistPositions, this has no visibility filter; it counts every row of the
   * playlist. Example: deleting the track at 0 of 0, 1, 2 with position 0 passed turns 1, 2 into
   * 0, 1.
   */
  private void compactTrackPositions(SQLiteDatabase db, String playlistId, int position) {
    String compactPositionsQuery = "UPDATE track_playlist SET position = "
        + "(SELECT count(*) FROM track_playlist b " +
        "WHERE track_playlist.position > " +
        "b.position AND b.playlist_id = CAST(? AS INTEGER)) "
        + "WHERE position > " + position + " AND track_playlist.playlist_id = CAST(? AS INTEGER)";
    db.execSQL(compactPositionsQuery, new Object[]{playlistId, playlistId});
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    final SQLiteDatabase db = dbHelper.getWritableDatabase();
    final int match = uriMatcher.match(uri);

    int rowsDeleted = 0;
    int playlistPosition;
    String playlistId;
    switch (match) {
      case PLAYLIST_ID:
        playlistId = uri.getLastPathSegment();
        // The position has to be read before the delete, because the row is gone afterwards.
        playlistPosition = getPlaylistPosition(db, playlistId);
        rowsDeleted = db.delete("playlist", PLAYLIST_QUERY_FILTER_POSITION, new String[]{uri.getLastPathSegment()});
        if (rowsDeleted != 0) {
          compactPlaylistPositions(db, "playlist", playlistPosition);
        }
        break;
      case PLAYLIST:
        rowsDeleted = db.delete("playlist", selection, selectionArgs);
        // Renumbers the whole visible list, because any number of rows may be gone.
        compactPlaylistPositions(db, "playlist", 0);
        break;
      case TRACK_PLAYLIST:
        // The selection must start with playlist_id and have that id as its first argument;
        // otherwise nothing is deleted and 0 is returned.
        if (selectionArgs.length > 0 && selection.indexOf("playlist_id") == 0) {
          playlistId = selectionArgs[0];
          rowsDeleted = db.delete("track_playlist", selection, selectionArgs);
          if (rowsDeleted > 0) {
            compactTrackPositions(db, playlistId, 0);
          }
        }
        break;
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    // Both the playlist list and the track table URI are notified, but only when at least one row
    // was deleted.
    if (rowsDeleted != 0) {
      getContext().getContentResolver().notifyChange(PlaylistContract.Playlists.CONTENT_URI, null);
      getContext().getContentResolver().notifyChange(PlaylistTable.CONTENT_URI, null);
    }

    return rowsDeleted;
  }

  @Nullable
  @Override
  public String getType(Uri uri) {
    final int match = uriMatcher.match(uri);

    switch (match) {
      case PLAYLIST:
        return "vnd.android.cursor.dir/free.solnoto.net.playlist/playlist";
      case PLAYLIST_ID:
        return "vnd.android.cursor.item/free.solnoto.net.playlist/playlist";
      case TRACK_PLAYLIST:
        return "vnd.android.cursor.dir/free.solnoto.net.playlist/track_playlist";
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
  }

  @Nullable
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    final SQLiteDatabase db = dbHelper.getWritableDatabase();

    final int match = uriMatcher.match(uri);
    switch (match) {
      // With no position given, the playlist goes after the highest visible one, or at 0 when none
      // is visible.
      case PLAYLIST:
        if (!values.containsKey("position")) {
          values.put("position", getMaxPlaylistPosition(db) + 1);
        }
        long _id = db.insertOrThrow("playlist", null, values);
        if (_id <= 0) {
          throw new SQLException("Failed to insert row into " + uri);
        }
        // The returned URI points at the new row, for example .../playlist/12.
        uri = PlaylistContract.Playlists.buildUriForId(_id);
        break;
      case TRACK_PLAYLIST:
        // playlist_id must be present; a missing value fails when the Long is unboxed.
        Long playlistId = values.getAsLong("playlist_id");
        long playlistIdValue = playlistId;
        if (!values.containsKey("position")) {
          values.put("position", getMaxTrackPosition(db, playlistId) + 1);
        }
        long id = db.insertOrThrow("track_playlist", null, values);
        // Observers of this one playlist are told before the list URI is notified below. The track
        // insert returns the URI it was given, not a row URI.
        getContext().getContentResolver().notifyChange(PlaylistContract.Playlists.buildUriForId(playlistIdValue), null);
        if (id <= 0) {
          throw new SQLException("Failed to insert row into " + uri);
        }
        break;
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
    getContext().getContentResolver().notifyChange(PlaylistContract.Playlists.CONTENT_URI, null);
    return uri;
  }

  @Override
  public boolean onCreate() {
    dbHelper = TrackDatabase.getInstance(getContext());
    return true;
  }

  @Nullable
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Cursor cursor;
    switch (uriMatcher.match(uri)) {
      case PLAYLIST_ID:
        // The last path segment is the playlist id. Grouping by tracks.track_id collapses the
        // lyric joins to one row per track.
        final String[] ID_SELECTION_ARG = new String[]{uri.getLastPathSegment()};
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables("tracks INNER JOIN track_playlist ON tracks._id = track_playlist.track_id"
            + " LEFT JOIN track_lyric ON tracks.track_id = track_lyric.track_id"
            + " LEFT JOIN lyrics ON lyrics._id = track_lyric.lyric_id");

        cursor = queryBuilder.query(dbHelper.getReadableDatabase(), projection,
            "playlist_id = ?", ID_SELECTION_ARG, "tracks.track_id", null, sortOrder);
        break;
      case PLAYLIST:
        // Both joined tables have _id and position, so bare names get the "playlist." prefix to
        // avoid ambiguity.
        if (!TextUtils.isEmpty(sortOrder) && !sortOrder.contains("playlist")) {
          sortOrder = "playlist." + sortOrder;
        }
        if (projection != null) {
          // Rewrites the caller's projection array in place.
          for (int i = 0; i < projection.length; i++) {
            if (!isPlaylistSelection(projection[i])) {
              projection[i] = "playlist." + projection[i];
            }
          }
        }
        // The outer join with track_playlist yields one row per track; grouping on playlist._id
        // returns one row per playlist, including playlists with no tracks.
        String groupBy = "playlist._id";
        cursor = dbHelper.getReadableDatabase()
            .query("playlist"
                + " left outer join " +
                "track_playlist on playlist._id = playlist_id", projection, selection, selectionArgs, groupBy, null, sortOrder);
        break;
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
    // The cursor reloads on changes to the exact URI it was queried with.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    final SQLiteDatabase db = dbHelper.getWritableDatabase();

    int rowsUpdated = 0;
    String trackId;
    String playlistId;
    int newPosition = 0;
    final int match = uriMatcher.match(uri);
    switch (match) {
      case PLAYLIST_ID:
        String[] args = new String[]{uri.getLastPathSegment()};
        boolean isChangePos = values.containsKey("position");
        // Reads the stored position before db.update overwrites it. Example: a playlist at 4 sent
        // to 1 shifts the rows between 1 and 4 with 4 as the start and 1 as the end.
        newPosition = isChangePos ? getPlaylistPosition(db, uri.getLastPathSegment()) : 0;
        rowsUpdated = db.update("playlist", values, PLAYLIST_QUERY_FILTER_POSITION, args);
        if (isChangePos) {
          shiftPlaylistPositions(db, newPosition, values.getAsInteger("position"), uri.getLastPathSegment());
        }
        break;
      case TRACK_PLAYLIST:
        // The argument order follows whichever of playlist_id and track_id appears first in the
        // selection.
        if (selection.indexOf("playlist_id") < selection.indexOf("track_id")) {
          playlistId = selectionArgs[0];
          trackId = selectionArgs[1];
        } else {
          trackId = selectionArgs[0];
          playlistId = selectionArgs[1];
        }
        newPosition = getTrackPosition(db, playlistId, trackId);
        rowsUpdated = db.update("track_playlist", values, selection, selectionArgs);
        // The values are expected to carry position; the shift runs whether or not any row was
        // updated.
        shiftTrackPositions(db, newPosition, values.getAsInteger("position"), playlistId, trackId);
        break;
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
    // Position changes are not notified here, so a drag-reorder does not reload its own list.
    if (rowsUpdated != 0 && needsPosition(values)) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return rowsUpdated;
  }
}
