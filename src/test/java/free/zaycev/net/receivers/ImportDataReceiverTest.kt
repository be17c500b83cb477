package free.zaycev.net.receivers

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** An earlier install hands its preferences and search history to the receiver the manifest declares. */
@RunWith(RobolectricTestRunner::class)
class ImportDataReceiverTest {

    @Test
    fun takesOverTheEarlierInstallsPreferencesAndQueries() {
        val app = App.getInstance()
        val prefs = File.createTempFile("prefs", ".xml").apply {
            writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map><string name=\"current_theme\">dark</string></map>")
        }
        val queries = File.createTempFile("queries", ".txt").apply { writeText("first song\nsecond song\n") }

        app.sendBroadcast(Intent().setComponent(ComponentName(app, ImportDataReceiver::class.java))
            .putExtra(ImportDataReceiver.PREFERENCE_PATH, prefs.path)
            .putExtra(ImportDataReceiver.QUERY_HISTORY_PATH, queries.path))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("dark", app.loadCurrentTheme())
        assertTrue(app.searchQueries.containsAll(listOf("first song", "second song")))
        assertEquals("Import done", ShadowToast.getTextOfLatestToast())
    }
}
