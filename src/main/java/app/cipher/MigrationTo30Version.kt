/*
 * Collapses rows of the tracks table that have where_from 3 and share a local_path, keeping the
 * row with the lowest _id. invoke reads all such tracks, joined with their playlist links, into
 * one in-memory list of Track rows. For each distinct path it removes the old track_playlist links
 * and inserts one link per playlist pointing at the kept row. It then deletes the other rows and
 * writes a new track_id onto the kept row. Every database helper logs and returns 0 on an
 * exception, so a failing step does not stop the loop over paths.
 */
package app.cipher

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import coroutines.DefaultScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MigrationTo30Version : CoroutineScope by DefaultScope() {

    companion object {
        private const val TAG = "MigrationTo30Version"
    }

    // Merges the tracks sharing a local path into the entry with the lowest _id,
    // moving their playlist links onto that entry.
    fun invoke(database: SQLiteDatabase) {
        // The work runs on the calling thread, so invoke returns only after every row has changed,
        // inside the caller's transaction.
        runBlocking {
            run {
                // There is one row per track-playlist pair, so a track in two playlists appears
                // twice and a track in no playlist appears once with no link.
                val allTracks = getTracksNotDownloadedOnAppWithPlaylists(database)
                // The paths come from the same list, so each lookup below finds at least one row
                // and the -1 fallbacks are not reached here.
                val allPaths = getUniquePaths(allTracks)


                for (path in allPaths) {
                    // The new id is fetched before any row changes and is written onto the kept
                    // row at the end.
                    val newTrackId = TrackFactory.getTrackDuration(path)

                    // For example, if path P is stored at _id 5 and _id 9, this gives 5, the row
                    // that survives.
                    val minTrackPositionOnDatabase = findMinPositionOnDatabase(allTracks, path)

                    val allTracksPositionsOnDatabase = getPositionsOnDatabaseByPath(allTracks, path)

                    // The links of every duplicate, including the kept row, are removed before the
                    // new ones are inserted, so the inserts below are not deleted again. An _id
                    // listed twice is simply deleted twice.
                    for (trackPositionOnDatabase in allTracksPositionsOnDatabase) {
                        deleteTracksFromPlaylistByPositionOnDatabase(database, trackPositionOnDatabase)
                    }

                    val allPlaylistsIds = getPlaylistIdsByPath(allTracks, path)

                    for (playlistId in allPlaylistsIds) {
                        // Continuing the example, if _id 5 sits at position 4 and _id 9 at
                        // position 1 in playlist 2, the merged link gets position 1.
                        val minTrackPositionOnPlaylist = findMinPositionOnPlaylist(allTracks, path, playlistId)
                        insertTrackToPlaylists(database, minTrackPositionOnDatabase, playlistId, minTrackPositionOnPlaylist)
                    }

                    // This runs after the links have moved, so only the duplicate rows, such as
                    // _id 9, disappear.
                    deleteTracksDuplicatesFromDatabase(database, path, minTrackPositionOnDatabase)

                    updateTrackIdByPathAndPositionOnDatabase(database, minTrackPositionOnDatabase, newTrackId, path)
                }
            }
        }
    }

    /**
     * Deletes every row with this path except the kept _id and returns the number removed, or 0 on
     * error. The _id is interpolated into the clause while the path is bound as an argument.
     */
    private suspend fun deleteTracksDuplicatesFromDatabase(database: SQLiteDatabase, path: String, minTrackPositionOnDatabase: Int): Int {
        return run {
            try {
                val deleted = database.delete(
                    "tracks",
                    "local_path == ? AND _id != $minTrackPositionOnDatabase",
                    arrayOf(path)
                )

                deleted
            } catch (e: Exception) {
                Log.e(TAG, "Failed to delete tracks duplicates from tracks $e")
                0
            }
        }
    }

    /**
     * Removes all track_playlist links of one track _id and returns the count deleted, or 0 if the
     * delete throws.
     */
    private suspend fun deleteTracksFromPlaylistByPositionOnDatabase(database: SQLiteDatabase, trackPositionOnDatabase: Int) = run {
        try {
            val deleted = database.delete(
                "track_playlist",
                "track_id == $trackPositionOnDatabase",
                null

            )
            deleted
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete tracks from playlists $e")
            0
        }
    }

    /**
     * Returns the lowest playlist position among this path's rows in the given playlist, or -1 if
     * no row matches.
     */
    private fun findMinPositionOnPlaylist(tracks: List<Track>, path: String, playlistId: Int): Int {
        return tracks
            .filter { it.path == path && it.playlistId == playlistId }
            .minByOrNull { it.positionOnPlaylist }?.positionOnPlaylist
            ?: -1
    }

    /**
     * Returns the lowest _id among the rows with this path, or -1 if no row matches.
     */
    private fun findMinPositionOnDatabase(tracks: List<Track>, path: String): Int {
        return tracks.filter { it.path == path }
            .minByOrNull { it.positionOnDatabase }?.positionOnDatabase ?: -1
    }

    /**
     * A playlistId of 0 marks a row without a playlist link, so it is left out. The set drops
     * repeats when several duplicates share a playlist.
     */
    private fun getPlaylistIdsByPath(
        tracks: List<Track>,
        path: String
    ): Set<Int> {
        return tracks
            .filter { it.path == path && it.playlistId != 0 }
            .map { it.playlistId }
            .toSet()
    }

    /**
     * Reads the joined rows into Track values. On an exception it logs and returns whatever rows
     * were read before the failure.
     */
    private suspend fun getTracksNotDownloadedOnAppWithPlaylists(database: SQLiteDatabase): List<Track> {
        return run {
            val list = mutableListOf<Track>()
            try {
                // The LEFT JOIN keeps tracks that have no playlist link.
                val query = "SELECT * FROM tracks \n            LEFT JOIN track_playlist ON tracks._id == track_playlist.track_id\n            WHERE tracks.where_from == 3"
                val cursor = database.rawQuery(query, null)

                if (cursor.moveToFirst()) {
                    do {
                        val positionOnDatabase = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                        val trackId = cursor.getInt(cursor.getColumnIndexOrThrow("track_id"))
                        val path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"))
                        val playlistId = cursor.getInt(cursor.getColumnIndexOrThrow("playlist_id"))
                        val positionOnPlaylist = cursor.getInt(cursor.getColumnIndexOrThrow("position"))

                        // A null local_path makes path!! throw, and the catch below then returns a
                        // truncated list.
                        list.add(
                            Track(
                                positionOnDatabase,
                                trackId,
                                path!!,
                                playlistId,
                                positionOnPlaylist
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
                list
            } catch (e: Exception) {
                Log.e(TAG, "Failed to get tracks with playlists $e")
                list
            }
        }
    }

    /**
     * Returns the _id of each row for this path that has a playlist link, one entry per link, so
     * repeats are possible.
     */
    private fun getPositionsOnDatabaseByPath(
        tracks: List<Track>,
        path: String
    ): List<Int> {
        return tracks
            .filter { it.path == path && it.playlistId != 0 }
            .map { it.positionOnDatabase }
    }

    private fun getUniquePaths(tracks: List<Track>): Set<String> {
        return tracks.map { it.path }.toSet()
    }

    /**
     * One row of the join: positionOnDatabase holds tracks._id, and the playlist fields hold the
     * link's playlist_id and position.
     */
    private data class Track(
        val positionOnDatabase: Int,
        val trackId: Int,
        val path: String,
        val playlistId: Int,
        val positionOnPlaylist: Int,
    )

    /**
     * Inserts one track_playlist link and returns the new row id as an Int, or 0 when insert
     * throws. insert itself returns -1 on an error without throwing.
     */
    private suspend fun insertTrackToPlaylists(
        database: SQLiteDatabase,
        positionOnDatabase: Int,
        playlistId: Int,
        minPositionOnPlaylist: Int
    ): Int {
        return run {
            try {
                val contentValues = ContentValues()
                contentValues.put("track_id", positionOnDatabase)
                contentValues.put("playlist_id", playlistId)
                contentValues.put("position", minPositionOnPlaylist)

                val result = database.insert(
                    "track_playlist",
                    null,
                    contentValues
                )

                result.toInt()
            } catch (e: Exception) {
                Log.e(TAG, "Failed to insert tracks to playlists $e")
                0
            }
        }
    }

    /**
     * Sets track_id on the kept row only when both its _id and its path match. Returns the number
     * of rows updated, or 0 if none match or on error.
     */
    private suspend fun updateTrackIdByPathAndPositionOnDatabase(
        database: SQLiteDatabase,
        minTrackPositionOnDatabase: Int,
        newTrackId: Long,
        path: String
    ): Int {
        return run {
            try {
                val contentValues = ContentValues()
                contentValues.put("track_id", newTrackId)

                val updated = database.update(
                    "tracks",
                    contentValues,
                    "_id == $minTrackPositionOnDatabase AND local_path == ?",
                    arrayOf(path)
                )

                updated
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update track id by path and position on database $e")
                0
            }
        }
    }
}
