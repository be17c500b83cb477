/*
 * Hosts the music set list fragment for a search query passed in the launching intent, drawing
 * edge to edge with the root layout padded by the system bar insets. On first creation without an
 * intent or without a query it finishes at once. After recreation no new fragment is added, since
 * the fragment manager restores the existing one. The up button hides the keyboard and behaves
 * like back.
 */
package com.app.obrelio.ui

import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.logging3.StringUtils
import com.app.ui.fragments.ZNPlayerFragmentActivity
import free.solnoto.net.R

/**
 * Activity class to present music_set list
 */

class ObreLioActivity : ZNPlayerFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_music_set_list)
        // Turning off window fitting is what makes the insets listener below responsible for the
        // padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Pads the root layout by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.csl_activity_music_set_list)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Only on first creation; a restored activity keeps its restored fragment.
        if (savedInstanceState == null) {
            val intent = intent
            if (intent != null) {
                val searchQuery = intent.getStringExtra("extra_search_query")
                if (searchQuery != null) {
                    showObreLioFragment(searchQuery)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
        // The ad place is set on every creation, recreation included.
        setAdPlace(findViewById<RelativeLayout>(R.id.adPlace))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            StringUtils.hideKeyboard(this)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showObreLioFragment(searchQuery: String) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.obrelio_list_title)
            // The query appears as the subtitle under the fixed list title.
            actionBar.subtitle = searchQuery
        }
        val fragment = MusicSetListFragment.createForSearch(searchQuery)
        // Replacing keeps a single list in the container, and allowing state loss lets the commit
        // go ahead even after the state was saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_musicset_list, fragment)
            .commitAllowingStateLoss()
    }

    companion object
}
