package app.cipher

import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A database written by an older version of the app is opened and upgraded with its rows. */
@RunWith(RobolectricTestRunner::class)
class TrackDatabaseUpgradeTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val file by lazy { File(folder.root, "zndatabase.db") }

    /** Writes the old database with [version], then opens it with the app's helper and reads [query]'s first column. */
    private fun upgrade(version: Int, query: String, vararg statements: String): List<String?> {
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            statements.forEach(db::execSQL)
            db.version = version
        }
        // The app's database, kept in the test's folder rather than the shared singleton's.
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getDatabasePath(name: String) = file
        }
        val database = TrackDatabase::class.java.getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(context)
        try {
            return database.readableDatabase.rawQuery(query, null).use {
                generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
            }
        } finally {
            database.close()
        }
    }

    private val tracksOfVersion7 = "CREATE TABLE tracks (_id integer primary key autoincrement, track_id integer not null, " +
        "owner_id integer not null, title text not null, artist text not null, for_search text not null, " +
        "size text not null, bitrate text not null, duration text not null, local_path text, " +
        "delete_label integer not null default 0, uri text, image100 text, image250 text, image_big text, " +
        "is_chipped integer not null default 0, image_local text)"

    @Test
    fun tracksOfVersion7SurviveTheUpgrade() {
        val rows = (1..2).map { "INSERT INTO tracks (track_id, owner_id, title, artist, for_search, size, bitrate, " +
            "duration) VALUES ($it, 7, 'Song $it', 'Band', 'band song $it', '1', '320', '3:00')" }
        assertEquals(listOf("Song 1", "Song 2"), upgrade(7, "SELECT title FROM tracks ORDER BY _id", tracksOfVersion7, *rows.toTypedArray()))
    }

    @Test
    fun favoritesOfVersion1SurviveTheUpgrade() {
        assertEquals(listOf("1"), upgrade(1, "SELECT track_id FROM track_playlist WHERE playlist_id = 1",
            "CREATE TABLE tracks (_id integer primary key autoincrement, track_id integer not null, owner_id integer not null, " +
                "title text not null, artist text not null, for_search text not null, size text not null, " +
                "bitrate text not null, duration text not null, local_path text)",
            "CREATE TABLE tracks_in_playlists (_id integer primary key autoincrement, track_id integer not null, play_list_id integer not null)",
            "INSERT INTO tracks (track_id, owner_id, title, artist, for_search, size, bitrate, duration) " +
                "VALUES (41, 7, 'Song', 'Band', 'band song', '1', '320', '3:00')",
            "INSERT INTO tracks_in_playlists (track_id, play_list_id) VALUES (41, 0)"))
    }

    @Test
    fun emptyNamedPlaylistsOfVersion17GoWithTheirEntries() {
        val rows = listOf("Mine", "", "").mapIndexed { i, name -> "INSERT INTO playlist (shared_id, name, position, type, " +
            "visible_for_user) VALUES ('s$i', '$name', $i, 1, 1)" } + (1..3).map { "INSERT INTO track_playlist VALUES (1, $it, 0)" }
        assertEquals(listOf("1"), upgrade(17, "SELECT playlist_id FROM track_playlist",
            "CREATE TABLE playlist (_id integer primary key autoincrement, shared_id text not null, name text not null, " +
                "description text, color integer default 0, image_path text, position integer not null, version integer default 0, " +
                "last_modify integer default 0, type integer not null, visible_for_user integer not null, " +
                "need_download integer default 1, need_sync integer default 1)",
            "CREATE TABLE track_playlist (track_id INTEGER NOT NULL, playlist_id INTEGER NOT NULL, position INTEGER NOT NULL, " +
                "UNIQUE (track_id, playlist_id))", *rows.toTypedArray()))
    }

    @Test
    fun searchTextOfVersion7IsNormalized() {
        assertEquals(listOf("hey ya"), upgrade(7, "SELECT for_search FROM tracks", tracksOfVersion7,
            "CREATE TABLE play_history (_id integer primary key autoincrement, external_id integer not null default 0, title text not null)",
            "INSERT INTO tracks (track_id, owner_id, title, artist, for_search, size, bitrate, duration) " +
                "VALUES (1, 7, 'Hey-Ya!', 'Band', 'hey-ya!', '1', '320', '3:00')"))
    }

    @Test
    fun tracksOfVersion3GetTheImageUrlColumn() {
        assertEquals(listOf("Song"), upgrade(3, "SELECT title FROM tracks WHERE track_image_url IS NULL",
            tracksOfVersion7.replace(", is_chipped integer not null default 0, image_local text", ""),
            "INSERT INTO tracks (track_id, owner_id, title, artist, for_search, size, bitrate, duration) " +
                "VALUES (1, 7, 'Song', 'Band', 'band song', '1', '320', '3:00')"))
    }
}
