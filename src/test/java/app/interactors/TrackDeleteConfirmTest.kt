package app.interactors

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Icon
import android.net.Uri
import android.provider.MediaStore
import app.cipher.TrackDatabase
import com.app.tools.storage.StorageAccessActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Deleting a song another app put in the media store asks the user first; a refusal keeps it. */
@RunWith(RobolectricTestRunner::class)
class TrackDeleteConfirmTest {

    /** The media store: knows the song as row 7 and refuses to delete it without the user's consent. */
    class MediaStoreOfOtherApp : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Audio.Media._ID)).apply { addRow(arrayOf(7)) }
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
            deleted += uri
            if (deleted.size > 1) return 1
            val consent = PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE)
            throw RecoverableSecurityException(SecurityException("not the owner"), "ask the user",
                RemoteAction(Icon.createWithData(ByteArray(0), 0, 0), "Allow", "Allow deleting", consent))
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            val deleted = mutableListOf<Uri>()
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun deleteAndAnswer(track: Track, answer: Int): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val deletion = GlobalScope.async(Dispatchers.IO) { TrackInteractor().deleteTrack(app, track) }
        var confirm: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (confirm == null && System.currentTimeMillis() < deadline) {
            confirm = shadowOf(app).nextStartedActivity
            if (confirm == null) Thread.sleep(20)
        }
        assertEquals(StorageAccessActivity::class.java.name, confirm!!.component!!.className)
        val activity = Robolectric.buildActivity(StorageAccessActivity::class.java, confirm).setup().get()
        val request = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(request.requestCode, answer, null)
        return runBlocking { deletion.await() }
    }

    private fun savedSong(id: Long): Pair<Track, File> {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "shared$id.mp3").apply { writeText("audio") }
        val track = Track(1, id).apply {
            songTitle = "Shared"
            artist.name = "Band"
            title = "320"
            durationText = "3:15"
            trackId = "5"
            coverUrl = file.path
        }
        TrackDatabase.getInstance(app).saveTrack(track)
        return track to file
    }

    @Test
    fun refusedDeletionKeepsTheSong() {
        Robolectric.setupContentProvider(MediaStoreOfOtherApp::class.java, MediaStore.AUTHORITY)
        MediaStoreOfOtherApp.deleted.clear()
        val (track, file) = savedSong(7373L)

        assertFalse(deleteAndAnswer(track, Activity.RESULT_CANCELED))

        assertEquals(1, MediaStoreOfOtherApp.deleted.size)
        assertTrue(file.exists())
        assertTrue(TrackDatabase.getInstance(RuntimeEnvironment.getApplication()).isTrackReady(track))
    }

    @Test
    fun allowedDeletionRemovesTheSong() {
        Robolectric.setupContentProvider(MediaStoreOfOtherApp::class.java, MediaStore.AUTHORITY)
        MediaStoreOfOtherApp.deleted.clear()
        val (track, _) = savedSong(6262L)

        assertTrue(deleteAndAnswer(track, Activity.RESULT_OK))

        // Asked again with the user's consent, by the row's own id.
        assertEquals(2, MediaStoreOfOtherApp.deleted.size)
        assertEquals(7L, android.content.ContentUris.parseId(MediaStoreOfOtherApp.deleted[1]))
        assertFalse(TrackDatabase.getInstance(RuntimeEnvironment.getApplication()).isTrackReady(track))
    }
}
