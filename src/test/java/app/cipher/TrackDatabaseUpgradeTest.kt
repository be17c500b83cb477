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

    @Test
    fun tracksOfVersion7SurviveTheUpgrade() {
        val file = File(folder.root, "zndatabase.db")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tracks (_id integer primary key autoincrement, track_id integer not null, " +
                "owner_id integer not null, title text not null, artist text not null, for_search text not null, " +
                "size text not null, bitrate text not null, duration text not null, local_path text, " +
                "delete_label integer not null default 0, uri text, image100 text, image250 text, image_big text, " +
                "is_chipped integer not null default 0, image_local text)")
            for (id in 1..2) db.execSQL("INSERT INTO tracks (track_id, owner_id, title, artist, for_search, size, bitrate, " +
                "duration) VALUES ($id, 7, 'Song $id', 'Band', 'band song $id', '1', '320', '3:00')")
            db.version = 7
        }
        // The app's database, kept in the test's folder rather than the shared singleton's.
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getDatabasePath(name: String) = file
        }
        val database = TrackDatabase::class.java.getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(context)
        try {
            database.readableDatabase.rawQuery("SELECT title FROM tracks ORDER BY _id", null).use {
                assertEquals(listOf("Song 1", "Song 2"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
            }
        } finally {
            database.close()
        }
    }
}
