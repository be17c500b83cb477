package com.app.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.di2.AppComponentProvider
import app.prefs.ExplicitConstraintSettings
import com.app.App
import dialog.CloseableDialogFragment
import dialog.RunningScannerDialog
import dialog.StartScannerDialog
import free.solnoto.net.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import music.scan.MusicScanController
import music.scan.ScanProgressView

/**
 * The app's settings: the explicit content filter, the music scan, clearing the search history and the
 * listening history. The scan's state comes from [MusicScanController.observeScanState] through this screen.
 */
class SettingsActivity : AppCompatActivity(), ScanProgressView {

    @Inject
    lateinit var musicScanController: MusicScanController

    @Inject
    lateinit var explicitConstraintSettings: ExplicitConstraintSettings

    /** Whether the last scan state reported is a running scan. */
    private var scanRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AppComponentProvider).appComponent.injectSettingsActivity(this)
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
        musicScanController.attachView(this)
        musicScanController.observeScanState(this)
    }

    override fun onDestroy() {
        musicScanController.detachView()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun showProgressScan(progress: Int?, progressMax: Int?) {
        scanRunning = true
        scanRow()?.summary = if (progress != null && progressMax != null) {
            getString(R.string.settings_scan_progress, progress, progressMax)
        } else {
            getString(R.string.running_scanner_descirbe)
        }
    }

    override fun onScanFinished() {
        scanRunning = false
        scanRow()?.summary = musicScanController.getDefaultVolumePath()
    }

    private fun scanRow(): Preference? =
        (supportFragmentManager.findFragmentById(android.R.id.content) as? PreferenceFragmentCompat)?.findPreference(KEY_MUSIC_SCAN)

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            val settings = requireActivity() as SettingsActivity
            val screen = preferenceManager.createPreferenceScreen(context)
            screen.addPreference(SwitchPreferenceCompat(context).apply {
                key = KEY_EXPLICIT_FILTER
                isPersistent = false
                setTitle(R.string.settings_explicit_filter)
                isChecked = !settings.explicitConstraintSettings.isExplicitAllowed()
                setOnPreferenceChangeListener { _, filterOn ->
                    lifecycleScope.launch { settings.musicScanController.setExplicitConstraint(!(filterOn as Boolean)) }
                    true
                }
            })
            screen.addPreference(Preference(context).apply {
                key = KEY_MUSIC_SCAN
                setTitle(R.string.start_scanner_header)
                summary = settings.musicScanController.getDefaultVolumePath()
                setOnPreferenceClickListener {
                    if (settings.scanRunning) {
                        RunningScannerDialog().show(parentFragmentManager, TAG_SCANNER_DIALOG)
                    } else {
                        var dialog: CloseableDialogFragment? = null
                        dialog = StartScannerDialog {
                            settings.musicScanController.startMusicScan()
                            dialog?.close()
                        }
                        dialog.show(parentFragmentManager, TAG_SCANNER_DIALOG)
                    }
                    true
                }
            })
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
        const val KEY_EXPLICIT_FILTER = "explicit_filter"
        const val KEY_MUSIC_SCAN = "music_scan"
        const val KEY_CLEAR_SEARCH_CACHE = "clear_search_cache"
        const val KEY_CLEAR_LISTENING_CACHE = "clear_listening_cache"
        const val TAG_SCANNER_DIALOG = "scanner_dialog"
    }
}
