/*
 * Exposes a SQLite store of tracks and named download queues through content URIs. A static
 * UriMatcher maps each URI to a bare numeric code, and insert, bulkInsert, query, update, delete
 * and getType switch on that code. Adding a track looks up an existing row by track_id and
 * owner_id and marks it queued, or inserts a new row; bulkInsert then links each local row id into
 * download_queue under the queue name. Queries serve the downloader's work list, a status-ordered
 * list for the UI, a search list, per-queue uid strings, and one in-memory subscription value.
 * Insert, update and delete then report the affected URI through ContentResolver.notifyChange.
 */
package com.app.services.downloader;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.Track;

import logging.Logger;

import java.util.Locale;

import repository.TrackRepository;

import database.DatabaseHelper;

/**
 * This ContentProvider allows people to insert tracks for downloading.
 * It allows the service to query which tracks it should download.
 * Finally it allows the UI to view the tracks and their download status
 */
public class DownloaderContentProvider extends ContentProvider
{
	private static final String TAG = DownloaderContentProvider.class.getName();

	private static final String AUTHORITY = "app.example.downloader";

	/**
	 * The trailing slash lets a caller append a queue name, giving download_queue/name/<name>,
	 * which the matcher maps to code 5.
	 */
	public static final Uri downloadQueueNameUri = Uri.parse(String.format(Locale.getDefault(), "content://%s/download_queue/name/", AUTHORITY));

	public static final Uri tracksUri = Uri.parse("content://" + AUTHORITY + "/tracks");
	public static final Uri subscriptionUri = Uri.parse("content://" + AUTHORITY + "/subscription");
	public static final Uri downloadQueueUri = Uri.parse("content://" + AUTHORITY + "/download_queue");
	/**
	 * The numeric codes are repeated as literals in every switch below, so changing a code here
	 * means changing each switch that uses it.
	 */
	private static final UriMatcher uriMatcher;
	static
	{
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

		uriMatcher.addURI(AUTHORITY, "tracks", 1);
		uriMatcher.addURI(AUTHORITY, "tracks/#", 2);
		uriMatcher.addURI(AUTHORITY, "tracks/#/owner_id/#", 7);
		uriMatcher.addURI(AUTHORITY, "download_queue", 3);
		uriMatcher.addURI(AUTHORITY, "download_queue/#", 4);
		uriMatcher.addURI(AUTHORITY, "download_queue/name/*", 5);
		uriMatcher.addURI(AUTHORITY, "tracks?*", 6);
		uriMatcher.addURI(AUTHORITY, "tracks/download_list", 8);
		uriMatcher.addURI(AUTHORITY, "tracks/query/*", 9);
		uriMatcher.addURI(AUTHORITY, "subscription", 10);

	}

	private DatabaseHelper dbHelper;

	/**
	 * Held only by this provider instance and never written to the database. Update on the
	 * subscription URI sets it, query returns it, and it starts as "false" again in a new process.
	 */
	private String subKey = "false";

	/**
	 * Sets NOT_STARTED on every tracks row whose local _id is listed under the given queue name.
	 * It reads download_queue, so it has to run before that queue's entries are removed.
	 */
	private void resetQueueStatus (@NonNull String queueName) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String reset_statement = "UPDATE tracks SET download_status = ?" +
				" WHERE _id in (" +
				"     SELECT download_queue.track_id" +
				"     FROM download_queue" +
				"     WHERE download_queue.queue_name = ?)";
		db.execSQL(reset_statement, new Object[]{Track.DownloadState.NOT_STARTED.ordinal(), queueName});
	}
	/**
	 * download_queue.track_id holds the local tracks._id, so the queue entries are found through a
	 * subquery on the external track_id and owner_id pair. Only rows with delete_label = 0 are
	 * deleted.
	 */
	private int deleteTrack(long track_id, long owner_id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String deleteFromDgQueue = "DELETE FROM download_queue WHERE track_id in (" +
				"     SELECT tracks._id" +
				"     FROM tracks" +
				"     WHERE tracks.track_id = "+track_id+" AND tracks.owner_id = " + owner_id + ")";

		db.execSQL(deleteFromDgQueue);
		String where = "track_id = " + track_id + " AND owner_id = " + owner_id + " AND delete_label = 0";
		int res = 0;
		try {
			res = db.delete("tracks", where, null);
		} catch (SQLiteConstraintException ex) {
			// the row cannot be deleted; reset its download status instead
			ContentValues values = new ContentValues(1);
			values.put("download_status", Track.DownloadState.NOT_STARTED.ordinal());
			// The update uses the same where clause, so the returned count covers reset rows as
			// well as deleted rows.
			res = db.update("tracks", values, where, null);
		}
		return res;
	}

	/**
	 * Callers treat a positive result as the local _id of an existing row for the pair.
	 */
	private long findTrackId(SQLiteDatabase db, long trackId, long ownerId) {
		return dbHelper.findTrackId(trackId, ownerId);
	}

	@Override
	public int bulkInsert (Uri uri, ContentValues values[]) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// For download_queue/name/<name> the path segments are [download_queue, name, <name>], so
		// index 2 is the queue name.
		String queueName = uri.getPathSegments().get(2);
		int count = 0;
		switch (uriMatcher.match(uri)) {
			case 5:	// insert tracks into the download queue
				try {
					// All values share one transaction. Example: of three values, the third lacks
					// owner_id; getAsLong returns null, unboxing throws, nothing is committed and
					// the method returns 0.
					db.beginTransaction();
					for (ContentValues value : values) {
						long track_id = value.getAsLong("track_id");
						long owner_id = value.getAsLong("owner_id");

						long t_id = findTrackId(db, value.getAsLong("track_id"), value.getAsLong("owner_id"));
						// An existing row keeps its _id and is only marked queued. A new row's id
						// comes from insert, which returns -1 on failure.
						if (t_id > 0) {
							markQueued(db, value.getAsLong("track_id"), value.getAsLong("owner_id"));
						} else {
							t_id = db.insert("tracks", null, value);
							// Gives the Track object that TrackRepository returns for the pair, if
							// any, the new local row id.
							Track track = TrackRepository.getInstance().findTrack(track_id, owner_id);
							if (track != null) {
								track.setLocalId(t_id);
							}
						}


						// A failed insert (-1) is neither counted nor queued, so count is the
						// number of values linked into the queue.
						if (t_id > 0) {
							count++;
							db.insert("download_queue", null, DatabaseHelper.makeQueueValues(t_id, queueName));
						}
					}
					db.setTransactionSuccessful();

				} catch (Exception ex) {
					Log.e(TAG, "bulkInsert: ",ex );
					count = 0;

				} finally {
					db.endTransaction();
				}
				break;

			default:
				throw new IllegalArgumentException("Wrong URI: " + uri);
		}
		return count;
	}

	@Override
	public int delete (@NonNull Uri uri, String selection, String[] selectionArgs) {

		int rowsDeleted = -1;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		switch (uriMatcher.match(uri)) {
			case 1:
				// Both query parameters are needed. With track_id present and owner_id missing,
				// parseLong(null) throws NumberFormatException. With no track_id, nothing is
				// deleted, -1 is returned and the change is still notified.
				String train_id = uri.getQueryParameter("track_id");
				if (train_id != null) {
					long track_id = Long.parseLong(train_id);
					long owner_id = Long.parseLong(uri.getQueryParameter("owner_id"));
					rowsDeleted = deleteTrack(track_id, owner_id);
				}
				break;
			case 2:
				rowsDeleted = db.delete("tracks",
						"delete_label = 0 AND _id = " + uri.getPathSegments().get(1),
						selectionArgs);
				break;
			case 4: // delete from download queue
				// Segment 1 is matched against download_queue.track_id, the local row id, so every
				// queue entry for that track is removed.
				rowsDeleted = db.delete("download_queue",
						"track_id = " + uri.getPathSegments().get(1),
						selectionArgs);
				break;
			case 5: // delete from download queue
				// we must be sure that status of the track has become "not started" after deletion from a queue
				String queue = uri.getPathSegments().get(2);
				resetQueueStatus(queue);
				try {
					// A numeric name is compared as an integer, e.g. "7" gives queue_name = 7. Any
					// other name goes through LIKE with single quotes doubled, e.g. rock'n gives
					// 'rock''n'.
					int channel = Integer.parseInt(queue);
					queue = "queue_name = " + channel;
				} catch (NumberFormatException e) {
					queue = "queue_name LIKE '" + queue.replace("'", "''") + "'";
				}
				rowsDeleted = db.delete("download_queue",
						queue,
						selectionArgs);
				break;
			default:
				throw new UnsupportedOperationException("Not yet implemented");
		}
		// Runs for every matched case, including when nothing was deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	@Override
	public String getType (@NonNull Uri uri) {
		Logger.d(TAG, "getType, " + uri.toString());
		// Codes 5 and 7 have no type and fall through to null.
		switch (uriMatcher.match(uri))
		{
			case 1:
			case 8:
			case 9:
				return "vnd.android.cursor.dir/vnd.app.example.downloader.tracks";
			case 2:
			case 6:
				return "vnd.android.cursor.item/vnd.app.example.downloader.tracks";
			case 3:
				return "vnd.android.cursor.dir/vnd.app.example.downloader.download_queue";
			case 4:
				return "vnd.android.cursor.item/vnd.app.example.downloader.download_queue";
            case 10:
                return "text/plain";
		}
		return null;
	}

	/**
	 * args[0] is the row limit bound to the LIMIT placeholder. A value of -1 is replaced in the
	 * caller's array, and a non-numeric value throws NumberFormatException. Rows come in queue
	 * entry id order and leave out failed and delete-labeled tracks. lyrics_list joins id,type
	 * pairs with semicolons, e.g. "12,1;15,2", and is null for a track without lyrics.
	 */
	private Cursor queueTracks(String[] args) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// -1 means no limit
		if (Integer.parseInt(args[0]) == -1)
			args[0] = String.valueOf(Integer.MAX_VALUE);
		String q = "SELECT tracks.*," +
				" GROUP_CONCAT(track_lyric.lyric_id||','||lyrics.type,';') as lyrics_list," +
				"download_queue.queue_name, " +
				"download_queue._id as dq_id" +
				" FROM tracks INNER JOIN download_queue" +
				" ON tracks._id = download_queue.track_id" +
				" LEFT JOIN track_lyric ON tracks.track_id = track_lyric.track_id" +
				" LEFT JOIN lyrics ON lyrics._id = track_lyric.lyric_id" +
				" WHERE tracks.download_status != " + Track.DownloadState.FAILED_LAST_DOWNLOAD.ordinal() +
				" AND delete_label = 0" +
				" GROUP BY tracks.track_id" +
				" order by " + "dq_id asc LIMIT ?";
		return db.rawQuery(q, args);
	}

	/**
	 * Returns all columns for the pair, without a delete_label filter.
	 */
	private Cursor trackByIds(long trackId, long ownerId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String q = "SELECT * FROM tracks WHERE "+
				"track_id = "+trackId + " AND "+
				"owner_id = "+ownerId;
		return db.rawQuery(q, null);
	}

	/**
	 * Leaves out NOT_STARTED and delete-labeled rows. Ordering goes failed, then queued, then
	 * ready; a status outside the CASE yields NULL, which SQLite sorts first in ascending order.
	 * Within a status, the newest download_timestamp comes first, then the higher _id.
	 */
	private Cursor queryTracks() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String q = "SELECT tracks.*," +
				" GROUP_CONCAT(track_lyric.lyric_id||','||lyrics.type,';') as lyrics_list" +
				" FROM tracks" +
				" LEFT JOIN track_lyric ON tracks.track_id = track_lyric.track_id" +
				" LEFT JOIN lyrics ON lyrics._id = track_lyric.lyric_id" +
				" WHERE tracks.delete_label = 0" +
			" AND tracks.download_status != " + Track.DownloadState.NOT_STARTED.ordinal() +
				" GROUP BY tracks.track_id" +
				" ORDER BY CASE tracks.download_status" +
				" WHEN " + Track.DownloadState.FAILED_LAST_DOWNLOAD.ordinal() + " THEN 0" +
				" WHEN " + Track.DownloadState.QUEUED_FOR_DOWNLOAD.ordinal() + " THEN 1" +
				" WHEN " + Track.DownloadState.READY.ordinal() + " THEN 2 END" + // stuff that's on the device is at the bottom
				", tracks.download_timestamp DESC, tracks._id DESC";
		return db.rawQuery(q, null);
	}

    /**
     * One row with the single column SUB_DP_KEY holding the current subKey.
     */
    private Cursor subscriptionCursor(){
        MatrixCursor subscriptionCursor = new MatrixCursor(new String[]{"SUB_DP_KEY"}, 0);
        subscriptionCursor.addRow(new Object[]{subKey} );
        return subscriptionCursor;
    }

	/**
	 * Matches the term anywhere in for_search, after turning double quotes into single quotes;
	 * e.g. a"b becomes the pattern %a'b%. Unlike the UI list, it keeps delete-labeled and
	 * not-started rows, puts queued before failed, and lyrics_list holds only comma-separated
	 * lyric ids.
	 */
	private Cursor queryTracks(String search) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String q = "SELECT " +
				"tracks.*," +
				" GROUP_CONCAT(track_lyric.lyric_id) as lyrics_list" +
				" FROM tracks" +
				" LEFT JOIN track_lyric ON tracks.track_id = track_lyric.track_id" +
				" WHERE tracks.for_search LIKE ?" +
				" GROUP BY tracks.track_id" +
				" ORDER BY CASE tracks.download_status" +
				" WHEN " + Track.DownloadState.QUEUED_FOR_DOWNLOAD.ordinal() + " THEN 0" +
				" WHEN " + Track.DownloadState.FAILED_LAST_DOWNLOAD.ordinal() + " THEN 1" +
				" WHEN " + Track.DownloadState.READY.ordinal() + " THEN 2 END" + // stuff that's on the device is at the bottom
				", tracks.download_timestamp DESC, tracks._id DESC";
		return db.rawQuery(q, new String[]{"%" + search.replace("\"", "'") + "%"});
	}

	/**
	 * Each row holds one uid column built as track_id_owner_id, e.g. "42_7" for track 42 of owner
	 * 7.
	 */
	private Cursor queueUids(String queueName) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String q = "SELECT " +
				"tracks.track_id||'_'||tracks.owner_id" +
				" AS uid FROM tracks" +
				" INNER JOIN download_queue" +
				" ON tracks._id" +
				" = download_queue.track_id" +
				" WHERE download_queue.queue_name = ?";
		return db.rawQuery(q, new String[]{queueName});
	}

	@Override
	public Uri insert (@NonNull Uri uri, ContentValues values) {
		Logger.d(TAG, "insert, " + uri.toString());
		// Only codes 1 and 3 are accepted. A null values argument becomes an empty set, which
		// makes insertTrack fail when it unboxes the missing track_id.
		if (uriMatcher.match(uri) != 1 && uriMatcher.match(uri) != 3) {
			throw new IllegalArgumentException("Wrong URI: " + uri);
		}

		ContentValues val;
		if (values != null)
			val = new ContentValues(values);
		else
			val = new ContentValues();
		switch (uriMatcher.match(uri)) {
			case 3: // insert tracks into the download queue
				return insertQueueItem(val);
			case 1:
				return insertTrack(val);
		}
		return null;
	}

	/**
	 * Uses the same find-or-insert step as bulkInsert but adds no queue entry. A failed insert
	 * returns tracks/-1. The notification is wrapped so that a null context does not fail the
	 * insert.
	 */
	private Uri insertTrack(ContentValues val) {
		long track_id = val.getAsLong("track_id");
		long owner_id = val.getAsLong("owner_id");
		long t_id = findTrackId(dbHelper.getReadableDatabase(), track_id, owner_id);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "tracks";
		String nullColumnHack = null;

		if (t_id > 0) {
			markQueued(dbHelper.getReadableDatabase(), track_id, owner_id);
		} else {
			t_id = db.insert(table, nullColumnHack, val);
		}
		Uri trackUri = ContentUris.withAppendedId(tracksUri, t_id);
		try {
			this.getContext().getContentResolver().notifyChange(trackUri, null);
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
		return trackUri;
	}
	/**
	 * With CONFLICT_IGNORE, a constraint conflict makes insertWithOnConflict return -1, so the
	 * returned URI ends in -1 rather than an exception being thrown.
	 */
	private Uri insertQueueItem(ContentValues val) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String table = "download_queue";
		String nullColumnHack = null;
		int conflictAlgorithm = SQLiteDatabase.CONFLICT_IGNORE;
		long rowID = db.insertWithOnConflict(table, nullColumnHack, val, conflictAlgorithm);
		Uri queueUri = ContentUris.withAppendedId(downloadQueueUri, rowID);
		this.getContext().getContentResolver().notifyChange(queueUri, null);
		return queueUri;
	}

	/**
	 * Sets QUEUED_FOR_DOWNLOAD on every row for the pair, whatever its previous status, including
	 * ready or failed rows.
	 */
	private void markQueued(SQLiteDatabase db, long track_id, long owner_id) {
		String mark_queued = "UPDATE tracks" +
				" SET download_status = " + Track.DownloadState.QUEUED_FOR_DOWNLOAD.ordinal() +
				" WHERE track_id = " + track_id +
				" and owner_id = "+owner_id;
		db.execSQL(mark_queued);
	}

	@Override
	public boolean onCreate () {
		// Every caller of DatabaseHelper.getInstance gets the helper that getInstance returns;
		// this provider makes no database of its own.
		dbHelper = DatabaseHelper.getInstance(getContext());
		return true;
	}

	@Override
	public Cursor query (@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		// projection, selection and sortOrder are ignored. Only the search and the argument-less
		// track list register a notification URI.
		switch (uriMatcher.match(uri)) {
			case 9: // search tracks
				String search = uri.getPathSegments().get(2);
				Logger.d(TAG, "Make query for search with filter: " + search);
				Cursor c = queryTracks(search);
				c.setNotificationUri(getContext().getContentResolver(), uri);
				return c;
            case 10: // subscribtion
                return subscriptionCursor();
            case 8: // downloaded, queued and failed tracks
				return queryTracks();
			case 1: // All outstanding tracks
				// Non-null selectionArgs mark a request from the downloader for its work list,
				// with exactly one argument: the limit.
				if (selectionArgs != null) {
					if (selectionArgs.length != 1)
						throw new UnsupportedOperationException("Query for download track must have one arg - limit");
					return queueTracks(selectionArgs);
				} else {
					c = queryTracks();
					c.setNotificationUri(getContext().getContentResolver(), uri);
					return c;
				}
			case 5:
				return queueUids(uri.getPathSegments().get(2));
			case 3:
				return null;
			case 7: // Query track by ids
				// For tracks/<track_id>/owner_id/<owner_id>, segments 1 and 3 hold the two ids.
				return trackByIds(Long.parseLong(uri.getPathSegments().get(1)), Long.parseLong(uri.getPathSegments().get(3)));
			default:
				throw new UnsupportedOperationException("Not yet implemented");
		}
	}

	@Override
	public int update (@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Code 1 passes the caller's selection straight through, so a null selection updates every
		// tracks row. Code 3 changes nothing and returns -1. Code 10 sets subKey to null when
		// SUB_DP_KEY is absent from values.
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		int rowUpdated = -1;
		switch (uriMatcher.match(uri)) {
			case 1:
				String sel = selection;
				rowUpdated = db.update("tracks", values, sel, selectionArgs);
				break;

			case 2:
				// Segment 1 here is matched against the row _id, as in delete on tracks/#.
				rowUpdated = db.update("tracks", values,
						"_id = " + uri.getPathSegments().get(1) + " AND delete_label = 0",
						selectionArgs);
				break;
            case 3:
                break;
            case 10:
                subKey = values.getAsString("SUB_DP_KEY");
                break;
			default:
				throw new UnsupportedOperationException("Not yet implemented");
		}
		// Runs for every matched case, including code 3, which changes nothing.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowUpdated;
	}
}
