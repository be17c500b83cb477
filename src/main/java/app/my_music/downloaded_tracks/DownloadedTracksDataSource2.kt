/*
 * Serves lists of ready downloaded tracks from the SQLite track database. The public methods
 * differ only in an extra filter and an ORDER BY clause. Each one builds a single SQL string with
 * buildTracksQuery and passes it to getResourceWithTracks. That method runs the query inside
 * withContext, reads the cursor into tracks and wraps the outcome in Result2. The class keeps no
 * state beyond the database helper.
 */
package app.my_music.downloaded_tracks

import app.cipher.TrackDatabase
import app.model.HttpException
import kotlinx.coroutines.withContext as g
import ct.p0_2
import net.solnoto.core.model.Track
import result.Result2

/**
 * SQLite-based DownloadedTracksDataSource.
 */
class DownloadedTracksDataSource2(
    private val sqLiteHelper: TrackDatabase
) : DownloadedTracksDataSource {

    //<editor-fold desc="Implementation">

    override suspend fun getTracksWithPopularSort(searchQuery: String?): Result2<List<Track>> {
        // Most listened tracks come first; ties between equal count_listen values have no defined
        // order.
        val query = buildTracksQuery(
                where = null,
                searchQuery = searchQuery,
                sortOrder = "tracks.count_listen DESC"
        )
        return getResourceWithTracks(query)
    }

    override suspend fun getTracksWithFromSolnotoFilter(
        searchQuery: String?
    ): Result2<List<Track>> {
        // Keeps rows with where_from 1 or 4 whose constraint_rules has bit 2 set. The cached
        // filter below takes the same rows with that bit clear, so the two lists never overlap.
        val query = buildTracksQuery(
                where = "tracks.constraint_rules & 2 != 0 AND (tracks.where_from IS 1 OR tracks.where_from IS 4)",
                searchQuery = searchQuery,
                sortOrder = "tracks._id DESC"
        )
        return getResourceWithTracks(query)
    }

    override suspend fun getTracksWithCachedFilter(
        searchQuery: String?
    ): Result2<List<Track>> {
        val query = buildTracksQuery(
                where = "tracks.constraint_rules & 2 IS 0 AND (tracks.where_from IS 1 OR tracks.where_from IS 4)",
                searchQuery = searchQuery,
                sortOrder = "tracks._id DESC"
        )
        return getResourceWithTracks(query)
    }

    /**
     * Newest inserted rows come first, since _id grows with each insert.
     */
    override suspend fun getTracksWithIdSort(searchQuery: String?): Result2<List<Track>> {
        val query = buildTracksQuery(
                where = null,
                searchQuery = searchQuery,
                sortOrder = "tracks._id DESC"
        )
        return getResourceWithTracks(query)
    }

    override suspend fun getTracksWithDateSort(searchQuery: String?): Result2<List<Track>> {
        val query = buildTracksQuery(
                where = null,
                searchQuery = searchQuery,
                sortOrder = "tracks.downloaded_date_in_sec DESC"
        )
        return getResourceWithTracks(query)
    }

    /**
     * A null search with this filter gives "WHERE tracks.download_status = <READY ordinal> AND
     * tracks.where_from IS 3 GROUP BY tracks.track_id ORDER BY tracks._id DESC".
     */
    override suspend fun getTracksWithFromDeviceFilter(
        searchQuery: String?
    ): Result2<List<Track>> {
        val query = buildTracksQuery(
                where = "tracks.where_from IS 3",
                searchQuery = searchQuery,
                sortOrder = "tracks._id DESC"
        )
        return getResourceWithTracks(query)
    }

    /**
     * Sorts ascending by artist, with title breaking ties inside one artist.
     */
    override suspend fun getTracksWithArtistSort(searchQuery: String?): Result2<List<Track>> {
        val query = buildTracksQuery(
                where = null,
                searchQuery = searchQuery,
                sortOrder = "tracks.artist, tracks.title"
        )
        return getResourceWithTracks(query)
    }

    //</editor-fold>

    //<editor-fold desc="Utils">

    private suspend fun getResourceWithTracks(query: String): Result2<List<Track>> {
        // Switches to the coroutine context returned by p0_2.b() for the whole query and returns
        // its result from this suspend call.
        return g(p0_2.b()) {
            return@g sqLiteHelper
                    .rawQueryResult(sqLiteHelper.writableDatabase, query)
                    .let { (cursor, exception) ->
                        when {
                            // use closes the cursor on every path, including when reading the
                            // tracks throws.
                            cursor != null -> cursor.use { when {
                                // An empty result set is reported as Result2.Error with
                                // HttpException(404), not as an empty successful list.
                                cursor.moveToFirst() -> {
                                    val tracks = TrackDatabase.TrackCursor(cursor).getTracks()
                                    Result2.Success(tracks)
                                }
                                else -> Result2.Error(HttpException(404))
                            } }
                            // When there is neither a cursor nor an exception, the result falls
                            // through to HttpException(-1).
                            exception != null -> Result2.Error(exception)
                            else -> Result2.Error(HttpException(-1))
                        }
                    }
        }
    }

    /**
     * Build tracks query.
     *
     * Search query always uses `LIKE` operator.
     *
     * @param where if has any boolean expression, appends after `WHERE` clause with `AND` operator.
     * @param searchQuery query string, if it is null or blank, ignores search query.
     * @param sortOrder sort order, if it is `null` or `blank`, ignores `ORDER BY` clause.
     *
     * @return so many lines of query to do the query to DB.
     */
    private fun buildTracksQuery(where: String?, searchQuery: String?, sortOrder: String?) =
        """SELECT tracks.*, group_concat(track_lyric.lyric_id ||','|| lyrics.type ,';') AS lyrics_list 
            FROM tracks 
            LEFT JOIN track_lyric ON tracks.track_id = track_lyric.track_id
            LEFT JOIN lyrics ON track_lyric.lyric_id = lyrics._id
            WHERE tracks.download_status = ${Track.DownloadStatus.READY.ordinal}
            ${if (where.isNullOrBlank()) "" else "AND $where"}
            ${
                if (searchQuery.isNullOrBlank()) ""
                // double quotes are doubled so the search text cannot end the quoted literal
                else "AND tracks.for_search LIKE \"%${TrackDatabase.normalizeForSearch(searchQuery).replace("\"", "\"\"")}%\""
            }
            GROUP BY tracks.track_id
            ${
                if (sortOrder.isNullOrBlank()) ""
                else "ORDER BY $sortOrder"
            }
        """.trimIndent()

    companion object {

    }

    //</editor-fold>

}
