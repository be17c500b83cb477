package com.app.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.app.App
import free.solnoto.net.R
import kotlinx.coroutines.launch

/**
 * The app's settings: clearing the search history and the listening history.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            val screen = preferenceManager.createPreferenceScreen(context)
            screen.addPreference(Preference(context).apply {
                key = KEY_CLEAR_SEARCH_CACHE
                setTitle(R.string.settings_clear_search_history)
                setOnPreferenceClickListener {
                    (requireActivity().application as App).clearSearchQueries()
                    Toast.makeText(context, R.string.settings_search_history_cleared, Toast.LENGTH_SHORT).show()
                    true
                }
            })
            screen.addPreference(Preference(context).apply {
                key = KEY_CLEAR_LISTENING_CACHE
                setTitle(R.string.settings_clear_listening_history)
                setOnPreferenceClickListener {
                    val clearer = (requireActivity().application as App).appComponent.playHistoryClearer
                    lifecycleScope.launch {
                        clearer.clear()
                        Toast.makeText(context, R.string.listening_was_cleared, Toast.LENGTH_SHORT).show()
                    }
                    true
                }
            })
            preferenceScreen = screen
        }
    }

    private companion object {
        const val KEY_CLEAR_SEARCH_CACHE = "clear_search_cache"
        const val KEY_CLEAR_LISTENING_CACHE = "clear_listening_cache"
    }
}
