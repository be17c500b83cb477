package com.app.ui.activity

import android.os.Looper
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen that the main screen's drawer opens: its entry clears the search history
 * kept in the preferences.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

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
}
