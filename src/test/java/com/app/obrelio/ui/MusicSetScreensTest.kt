package com.app.obrelio.ui

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cipher.TrackDatabase
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.goOnline
import com.app.idleDownloadingUntil
import com.app.idleUntil
import com.app.playedMediaIds
import com.app.musicset_detail.MusicSetDetailFragment
import com.app.ui.activity.MainActivity
import com.app.ui.obrelio.MusicSetDetailActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.app.App
import com.app.data.MusicService
import com.app.data.SessionTransportControls
import free.solnoto.net.R
import java.net.URL
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pager.FragmentPagerBase

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class MusicSetScreensTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * A screen built alone, without the launcher's start: the media browser's bind to the music service is refused, the
     * screen shows without a player. Picasso's provider (which hands it the context) isn't created by Robolectric.
     */
    private fun refuseMusicService() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Runs the main looper, the list laid out tall enough for all its rows, until [condition] holds for it. */
    private fun waitFor(list: () -> RecyclerView?, condition: (RecyclerView) -> Boolean) = idleUntil {
        list()?.let {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 4000)
            condition(it)
        } == true
    }

    /** The dialog the screen shows, once it shows: its positive button. */
    private fun confirm() {
        var dialog: AlertDialog? = null
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }.also { dialog = it } != null }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The app's tracks are objects of the whole JVM (TrackCache), which screens of earlier tests still hold. A status
     * posted to one as its test ended went with that test's main looper queue: its status LiveData, whose post never
     * ran, posts nothing ever after, and the download queue sheet drops the track at that stale status. The lost posts
     * of [tracks] are run.
     */
    private fun runLostStatusPosts(tracks: List<Track>) {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        val notSet = field("NOT_SET").get(null)
        for (status in tracks.map { it.statusLiveData }) {
            if (field("mPendingData").get(status) !== notSet) (field("mPostValueRunnable").get(status) as Runnable).run()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun serverNames(path: String): List<String> =
        JsonParser.parseString(URL(api.server.baseUrl() + path).readText())
            .asJsonObject.getAsJsonArray("list").map { it.asJsonObject.get("name").asString }

    /** The music set search screen for "mix", once its list shows the sets the API finds. */
    private fun searchMix(): Pair<ObreLioActivity, RecyclerView> {
        refuseMusicService()
        val intent = Intent(RuntimeEnvironment.getApplication(), ObreLioActivity::class.java)
            .putExtra("extra_search_query", "mix")
        val activity = Robolectric.buildActivity(ObreLioActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor({ list }) { it.adapter!!.itemCount > 0 }
        return activity to list
    }

    /** The first set found for "mix", opened from the search screen: its screen and fragment, once its tracks show. */
    private fun openFirstSet(): Pair<MusicSetDetailActivity, MusicSetDetailFragment> {
        val (search, sets) = searchMix()
        sets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val set = Robolectric.buildActivity(MusicSetDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val fragment = set.supportFragmentManager.fragments.filterIsInstance<MusicSetDetailFragment>().single()
        idleUntil { fragment.tracks.isNotEmpty() }
        return set to fragment
    }

    /** The music set search screen lists the sets the API finds; a tap opens that set's screen. */
    @Test
    fun searchedMusicSetsAreListedAndATapOpensTheSet() {
        val (activity, list) = searchMix()

        val expected = serverNames("musicset/search?query=mix&page=1&limit=20")
        assertEquals(listOf("Evening Mix", "Workout Mix").sorted(), expected.sorted())
        val shown = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.musicSetList_name).text.toString()
        }
        assertEquals(expected, shown)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MusicSetDetailActivity::class.java.name, started.component!!.className)
        assertEquals(expected[0], started.getParcelableExtra<MusicSet>("extra_musicsetbean")!!.name)
    }

    /** The screen's refresh loads the set again: the set's name comes back as its title. */
    @Test
    fun refreshLoadsTheSetAgain() {
        val (set, fragment) = openFirstSet()
        val name = set.title.toString()

        set.title = ""
        fragment.musicSetPresenter.refresh()
        idleUntil { set.title.toString() == name }
    }

    /** A refresh while a load still runs cancels that load, which shows no error: the set shows. */
    @Test
    fun aLoadCancelledByARefreshShowsNoError() {
        val (set, fragment) = openFirstSet()
        val name = set.title.toString()

        set.title = ""
        fragment.musicSetPresenter.refresh()
        fragment.musicSetPresenter.refresh()
        idleUntil { set.title.toString() == name }
        assertEquals(View.GONE, set.findViewById<View>(R.id.musicset_message).visibility)
    }

    /** A presenter attached again, to a new screen's view, updates that view: its refresh titles the new screen. */
    @Test
    fun aPresenterAttachedToANewViewUpdatesIt() {
        val (set, fragment) = openFirstSet()
        val (newSet, newFragment) = openFirstSet()
        val name = set.title.toString()

        fragment.musicSetPresenter.detach()
        fragment.musicSetPresenter.attachView(newFragment, newSet)
        newSet.title = ""
        fragment.musicSetPresenter.refresh()
        idleUntil { newSet.title.toString() == name }
    }

    /** A reload that can't reach the server shows the error, not the empty state. */
    @Test
    fun aFailedReloadShowsTheError() {
        val (set, fragment) = openFirstSet()
        val message = set.findViewById<TextView>(R.id.musicset_message)

        api.server.stop()
        fragment.musicSetPresenter.refresh()
        idleUntil { message.visibility == View.VISIBLE }
        assertEquals(set.getString(R.string.error), message.text.toString())
    }

    /**
     * From the launcher, Collections → "Paper Moon": a tapped track plays; the menu's download-all, after its dialog,
     * stores the tracks a free user may download as queued ("Summer Line" is premium's) and My music's "Download queue"
     * lists them; share gives the set's text; cancel, after its dialog, leaves no track of the set queued.
     */
    @Test
    fun aSetFromCollectionsPlaysDownloadsSharesAndCancels() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        val main = StartApp.launchedLauncher() as MainActivity
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val position = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == app.getString(R.string.tab_title_obrelio) }
        tabs.getTabAt(position)!!.select()
        val sets = { (main.findViewById<ViewPager>(R.id.pager).adapter as FragmentPagerBase).getFragmentAt(position)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor(sets) { "Paper Moon" in texts(it) }
        while (shadowOf(main).nextStartedActivity != null) Unit
        sets()!!.children.first { "Paper Moon" in texts(it) }.performClick()
        val set = Robolectric.buildActivity(MusicSetDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = set.findViewById<RecyclerView>(R.id.musicset_tracks)
        val setTracks = listOf("Paper Moon", "Summer Line", "Slow Dance")
        waitFor({ list }) { texts(it).containsAll(setTracks) }
        val tracks = set.supportFragmentManager.fragments.filterIsInstance<MusicSetDetailFragment>().single().tracks
        runLostStatusPosts(tracks)

        val played = playedMediaIds(app)
        list.children.first { "Slow Dance" in texts(it) }.performClick()
        idleUntil(true) { played.isNotEmpty() }
        assertEquals("106", played.first())

        shadowOf(set).clickMenuItem(R.id.action_share_musicset)
        val shared = shadowOf(set).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("Listen to the music set Paper Moon "))

        val queued = { runBlocking { app.getDownloadQueue().getDownloadQueue() }.map { it.songTitle }.filter { it in setTracks }.sorted() }
        val downloadable = listOf("Paper Moon", "Slow Dance")
        shadowOf(set).clickMenuItem(R.id.action_download_musicset)
        confirm()
        idleUntil { queued() == downloadable }
        main.onDrawerItemSelected(1)
        shadowOf(main).clickMenuItem(R.id.download_queue)
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty().containsAll(downloadable) }
        ShadowDialog.getLatestDialog().dismiss()

        // Cancel: the download service, started as Android starts it, gets the set's downloads and then their cancels.
        shadowOf(set).clickMenuItem(R.id.action_cancel_musicset)
        confirm()
        idleDownloadingUntil { queued().isEmpty() }
        assertTrue(tracks.none { TrackDatabase.getInstance(app).isTrackReady(it) })
        StartApp.musicService!!.destroy()
    }
}
