/*
 * Activity that shows one genre's track list. onCreate sets the layout and edge-to-edge insets,
 * binds the toolbar, ad place and mini player, then reads the Genre extra. With a genre it sets
 * the title, puts a GenreDetailFragment in the container and logs an open event; without one it
 * finishes at once.
 */
package com.app.genre_detail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.app.ui.fragments.ZNPlayerFragmentActivity
import free.solnoto.net.R
import net.solnoto.feature.genres.api.Genre
import net.solnoto.mobile.ui.player.MiniPlayerView
import app.analytics4.EventParams

class GenreDetailActivity : ZNPlayerFragmentActivity() {

    /**
     * Assigned in initViews during onCreate; as a lateinit it throws if read before that.
     */
    override lateinit var miniPlayerView: MiniPlayerView

    private fun replaceGenreFragment(genre: Genre) {
        val genreDetailFragment = GenreDetailFragment.newInstance(genre)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container_genre_tracks, genreDetailFragment)
        // This commit still goes through after state has been saved, at the cost that it may be
        // lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun bindGenre(genre: Genre) {
        title = genre.title
        replaceGenreFragment(genre)
        // The genre's url, not its title, is logged under "genre_name".
        logGenreOpened(genre.url)
    }

    private fun handleIntent(intent: Intent?) {
        val genre: Genre? = intent?.getParcelableExtra(EXTRA_GENRE)
        if (genre != null) {
            bindGenre(genre)
        } else {
            finish()
        }
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setAdPlace(findViewById<RelativeLayout>(R.id.adPlace))

        miniPlayerView = findViewById(R.id.mini_player)
    }

    private fun logGenreOpened(genre: String) {
        val params = EventParams()
        params.putParam("genre_name", genre)
        // When eventLogger is null, no event is logged.
        eventLogger?.logEventWithParameters("open_genre", params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the window background so only the layout draws behind the content.
        window.setBackgroundDrawable(null)
        setContentView(R.layout.activity_genre_detail)

        // Content is laid out behind the system bars, and the root view is then padded by the bar
        // insets so nothing is covered; the insets are returned unconsumed for the children.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.csl_activity_genre_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initViews()
        // This runs on every creation, including recreation, so a new fragment replaces any
        // restored one.
        handleIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true keeps the options menu enabled even though no items are inflated.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's Up button behaves exactly like Back.
                super.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Callers must put the Genre as a Parcelable under this key, or the activity closes.
         */
        const val EXTRA_GENRE = "extra_genre"
    }
}
