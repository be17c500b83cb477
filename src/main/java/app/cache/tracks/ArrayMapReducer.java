/*
 * Mapping function that casts its input to ArrayMap and passes it, with the repository, track list
 * and playlist id captured at construction, to SqliteTrackRepository.insertInTransaction,
 * returning that call's result; any other input type throws ClassCastException.
 */
package app.cache.tracks;

import androidx.collection.ArrayMap;

import java.util.List;

import sr.f_2;

public final class ArrayMapReducer implements f_2 {

	public ArrayMapReducer(SqliteTrackRepository owner, List tracks, long playlistId) {
		this.owner = owner;
		this.tracks = tracks;
		this.playlistId = playlistId;
	}

	@Override
	public final Object apply(Object value) {
		return SqliteTrackRepository.insertInTransaction(owner, tracks, playlistId, (ArrayMap) value);
	}

	public final SqliteTrackRepository owner;
	public final List tracks;
	public final long playlistId;
}
