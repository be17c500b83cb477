package com.app.ui.activity

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.PopularFragment
import app.network.ApiFactoryServer
import com.app.App
import com.app.StartApp
import com.app.data.SessionTransportControls
import com.app.goOnline
import com.app.idleUntil
import com.app.playedMediaIds
import com.app.model.BaseViewHolder
import free.solnoto.net.R
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class PlayFromHomeTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * A new user, online, with no token yet, starts the app and taps a popular track: the music service's session
     * plays that track (its play request carries the token the app holds by then).
     */
    @Test
    fun aFreshStartPlaysATappedPopularTrack() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        assertEquals("", app.tokenDataSource.getTokens().accessToken)
        val activity = StartApp.launchedLauncher() as MainActivity
        val popular = popular(activity.supportFragmentManager)!!
        val list = popular.requireView().findViewById<RecyclerView>(R.id.list)
        fun rows() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<BaseViewHolder>()
        idleUntil { rows().isNotEmpty() }
        val row = rows().first()
        val track = popular.getTrackAdapter()!!.items[row.bindingAdapterPosition] as Track
        val playedIds = playedMediaIds(app)
        row.itemView.performClick()

        idleUntil(true) { playedIds.isNotEmpty() }
        assertEquals(track.version.toString(), playedIds.first())
        StartApp.musicService!!.destroy()
    }

    private fun popular(fragments: FragmentManager): PopularFragment? =
        fragments.fragments.firstNotNullOfOrNull { it as? PopularFragment ?: popular(it.childFragmentManager) }
}
