/*
 * Shows the detail screen for one music set, given either as a parcelable MusicSet or as a URL in
 * the intent. onCreate sets the layout, toolbar, ad place, insets and mini player, and only then
 * calls handleIntent. Both show paths set the title and replace the fragment container with a
 * MusicSetDetailFragment.
 */
package com.app.ui.obrelio

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import net.solnoto.feature.music_set.api.MusicSet
import com.app.musicset_detail.MusicSetDetailFragment
import com.app.ui.fragments.ZNPlayerFragmentActivity
import free.solnoto.net.R
import net.solnoto.mobile.ui.player.MiniPlayerView

class MusicSetDetailActivity : ZNPlayerFragmentActivity() {

    /**
     * Lateinit, so reading it before onCreate assigns it throws.
     */
    override lateinit var miniPlayerView: MiniPlayerView

    // Shows the set passed as a bean, or loads it by URL; closes when neither is given
    private fun handleIntent() {
        // Each show call returns Unit, which is non-null, so the elvis chain reaches finish() only
        // when an extra is missing. The MusicSet extra wins if both are present.
        intent?.run {
            getParcelableExtra<MusicSet>(EXTRA_MUSICSET)?.run { showMusicSet(this) }
                    ?: getStringExtra(EXTRA_MUSICSET_URL)?.run { showMusicSetUrl(this) }
                    ?: finish()
        }
                ?: finish()
    }

    private fun showMusicSet(musicSetBean: MusicSet) {
        title = musicSetBean.name
        showFragment(MusicSetDetailFragment.newInstance(musicSetBean))
    }

    private fun showMusicSetUrl(musicSetUrl: String) {
        // No set name is known yet, so a placeholder string resource is used as the title.
        title = getString(R.string.musicset_default_title)
        showFragment(MusicSetDetailFragment.newInstanceByUrl(musicSetUrl))
    }

    private fun showFragment(fragment: MusicSetDetailFragment) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container_musicset_tracks, fragment)
                .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        setContentView(R.layout.activity_dravator)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        setAdPlace(findViewById<RelativeLayout>(R.id.adPlace))
        applyWindowInsets(toolbar)
        applyWindowInsets(getContentRoot())

        miniPlayerView = findViewById(R.id.mini_player)
        handleIntent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the menu, but no items are inflated into it.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            // The toolbar home arrow acts as back navigation.
            super.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_MUSICSET = "extra_musicsetbean"
        private const val EXTRA_MUSICSET_URL = "extra_musicset_url"
    }
}
