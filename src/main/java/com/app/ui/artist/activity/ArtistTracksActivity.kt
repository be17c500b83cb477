package com.app.ui.artist.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.artist.share.ArtistSharePresenter
import app.artist.share.ArtistShareView
import app.di2.AppComponentProvider
import app.ui.ForeignAgentDialog
import artist.ArtistTracksFragment
import com.app.ui.activity.BaseFragmentActivity
import free.solnoto.net.R
import javax.inject.Inject
import net.solnoto.core.model.Artist
import share.ShareHelper

/**
 * One artist's tracks: a toolbar with the artist's name and a share item over
 * [ArtistTracksFragment]. Opened with the artist id under "extra_artist_id".
 */
class ArtistTracksActivity : BaseFragmentActivity(), ArtistShareView {

    @Inject
    lateinit var presenter: ArtistSharePresenter

    @Inject
    lateinit var shareHelper: ShareHelper

    override val launchIntent: Intent
        get() = intent

    private val tracksFragment: ArtistTracksFragment?
        get() = supportFragmentManager.findFragmentById(R.id.container_artist_tracks) as? ArtistTracksFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as AppComponentProvider).appComponent.artistTracksFactory.create().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_artist_tracks)
        applyWindowInsets(getContentRoot())
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun openArtist(id: Long) {
        // After a recreation the fragment manager has already restored the list.
        if (tracksFragment == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_artist_tracks, ArtistTracksFragment.newInstance(id))
                .commit()
        }
    }

    /** Called by the list once its first tracks name the artist. */
    fun setArtistTitle(name: String?, foreignAgent: Boolean) {
        title = name.orEmpty()
        findViewById<View>(R.id.trackForeignAgent).apply {
            visibility = if (foreignAgent) View.VISIBLE else View.GONE
            setOnClickListener { ForeignAgentDialog(this@ArtistTracksActivity).show() }
        }
    }

    override fun shareDeepLink(deepLink: String, artist: Artist) {
        shareHelper.shareArtist(deepLink, artist, this)
    }

    override fun showShareError() {
        Toast.makeText(this, R.string.artist_share_error, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        findViewById<TextView>(R.id.artist_tracks_empty).visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.artist_share, Menu.NONE, R.string.share)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.artist_share -> {
            presenter.shareArtist(tracksFragment?.getArtist(), tracksFragment?.getTrackTitles()?.map<String, String?> { it }?.toTypedArray())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
