package com.app.ui.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network.ApiFactoryServer
import com.app.App
import com.app.StartApp
import com.app.data.SessionTransportControls
import com.app.goOnline
import com.app.homeRow
import com.app.idleUntil
import com.app.playedMediaIds
import dialog.RunningScannerDialog
import dialog.StartScannerDialog
import free.solnoto.net.R
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The settings screen that the main screen's drawer opens: its entry clears the search history
 * kept in the preferences, its switch filters explicit tracks, its scan row starts the music scan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class SettingsScreenTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun clearSearchHistoryEmptiesTheStoredQueries() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val app = activity.application as App
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putStringSet("search_queries", setOf("rock", "jazz")).commit()
        assertEquals(2, app.searchQueries.size)

        shadowOf(Looper.getMainLooper()).idle()
        val settings = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        val clear = settings.findPreference<androidx.preference.Preference>("clear_search_cache")!!
        assertEquals("Clear search history", clear.title.toString())
        clear.performClick()

        assertTrue(app.searchQueries.isEmpty())
    }

    @Test
    fun explicitFilterRefusesAnExplicitTrackUntilSwitchedOff() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        val main = StartApp.launchedLauncher() as MainActivity
        // "Storm Warning" of the API stand-in is explicit.
        val row = homeRow(main, 103L)
        val filter = openSettings(main).findPreference<SwitchPreferenceCompat>("explicit_filter")!!
        assertFalse(filter.isChecked)

        filter.performClick()
        row.itemView.performClick()
        val notice = app.getString(R.string.explicit_block_notify, app.getString(R.string.explicit_block_notify_playback))
        idleUntil { ShadowToast.getTextOfLatestToast() == notice }

        val playedIds = playedMediaIds(app)
        filter.performClick()
        // Switched off, the filter lets the track back into the queue; the tap comes after that.
        idleUntil { app.appComponent.metadataDataSource.indexOf("103") >= 0 }
        row.itemView.performClick()
        idleUntil(true) { playedIds.isNotEmpty() }
        assertEquals("103", playedIds.first())
        StartApp.musicService!!.destroy()
    }

    @Test
    fun scanRowStartsTheScanAndThenOffersTheRunningDialog() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        val main = StartApp.launchedLauncher() as MainActivity
        val scans = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("music_scan_worker_work_name").get() }
        // The launcher's own scan ends first; the next one waits in the media store until the test has looked.
        idleUntil { scans().all { it.state.isFinished } }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val mediaStore = Robolectric.buildContentProvider(SlowMediaStore::class.java).create("media").get()
        try {
            val settings = openSettings(main)
            val scan = settings.findPreference<Preference>("music_scan")!!
            assertEquals(app.getString(R.string.default_volume_path), scan.summary.toString().substringBefore("/"))

            scan.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val start = settings.parentFragmentManager.fragments.filterIsInstance<StartScannerDialog>().single()
            start.requireDialog().findViewById<Button>(R.id.baseClosableDialogExplicitButton).performClick()
            idleUntil { scan.summary == app.getString(R.string.running_scanner_descirbe) }
            assertEquals(WorkInfo.State.RUNNING, scans().single().state)
            assertFalse(start.isAdded)

            scan.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(settings.parentFragmentManager.fragments.last() is RunningScannerDialog)
        } finally {
            mediaStore.answer.countDown()
        }
        idleUntil { scans().all { it.state.isFinished } }
    }

    /** The settings screen the drawer's "Settings" row opens. */
    private fun openSettings(main: MainActivity): PreferenceFragmentCompat {
        shadowOf(main).clickMenuItem(android.R.id.home)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        shadowOf(Looper.getMainLooper()).idle()
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        drawer.layout(0, 0, 1080, 1920)
        val menu = drawer.findViewById<RecyclerView>(R.id.side_menu)
        while (shadowOf(main).nextStartedActivity != null) Unit
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.menurow_title)?.text.toString() == "Settings" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = StartApp.launchedActivity(shadowOf(main).nextStartedActivity) as SettingsActivity
        return settings.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
    }

    /** The device's media store, slow to answer: a query waits until [answer] counts down, then finds nothing. */
    class SlowMediaStore : ContentProvider() {
        val answer = CountDownLatch(1)
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? =
            null.also { answer.await() }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
