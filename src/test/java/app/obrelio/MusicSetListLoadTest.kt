package app.obrelio

import analytics.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.logging3.AppLogger
import app.retrofit.gson.GsonConverterFactory
import com.app.idleUntil
import com.google.gson.JsonParser
import musicset.data.ObreLioApi
import musicset.data.ObreLioDataSource2
import musicset.data.ObreLioRepository
import musicset.domain.MusicSetsUseCaseAdapter
import net.solnoto.feature.music_set.api.MusicSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import server.ApiServerRule
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MusicSetListLoadTest {

    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    @Test
    fun musicSetListShowsTheServersFirstPage() {
        // Wired as the app's ObreLioModule does: api, data source, repository, use case, presenter.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
        val logger = AppLogger(object : AnalyticsTracker {
            override fun track(action: String, category: String, params: Map<String, String>) {}
            override fun log(event: String) {}
            override fun reportEvent(category: String, action: String) {}
            override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {}
        })
        val presenter = ObreLioPresenter(
            MusicSetsUseCaseAdapter(ObreLioRepository(ObreLioDataSource2(retrofit.create(ObreLioApi::class.java), logger)))
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shown = mutableListOf<MusicSet>()
        var failed = false
        presenter.attachView(object : ObreLioView {
            override val lifecycle: Lifecycle get() = activity.lifecycle
            override fun showError() { failed = true }
            override fun showObreLio(loadedItems: List<MusicSet>) { shown.clear(); shown += loadedItems }
            override fun showEmpty() { failed = true }
            override fun showPageLoading() {}
            override fun hideLoading() {}
            override fun showLoading() {}
            override fun showProgress() {}
        }, activity)

        presenter.startLoadData(null, null)
        idleUntil { shown.isNotEmpty() || failed }

        val expected = JsonParser.parseString(URL(server.baseUrl() + "musicset/list?page=1").readText())
            .asJsonObject.getAsJsonArray("list").map { it.asJsonObject.get("name").asString }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, shown.map { it.name })
    }

    /** What the screen was told last: "error" or "empty". */
    private fun stateAfterLoad(searchQuery: String?): String {
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
        val logger = AppLogger(object : AnalyticsTracker {
            override fun track(action: String, category: String, params: Map<String, String>) {}
            override fun log(event: String) {}
            override fun reportEvent(category: String, action: String) {}
            override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {}
        })
        val presenter = ObreLioPresenter(
            MusicSetsUseCaseAdapter(ObreLioRepository(ObreLioDataSource2(retrofit.create(ObreLioApi::class.java), logger)))
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var state: String? = null
        presenter.attachView(object : ObreLioView {
            override val lifecycle: Lifecycle get() = activity.lifecycle
            override fun showError() { state = "error" }
            override fun showObreLio(loadedItems: List<MusicSet>) { state = "list" }
            override fun showEmpty() { state = "empty" }
            override fun showPageLoading() {}
            override fun hideLoading() {}
            override fun showLoading() {}
            override fun showProgress() {}
        }, activity)
        presenter.startLoadData(searchQuery, null)
        idleUntil { state != null }
        return state!!
    }

    @Test
    fun anUnreachableServerShowsTheErrorStateNotTheEmptyOne() {
        server.stop()
        assertEquals("error", stateAfterLoad(null))
    }

    @Test
    fun aSearchTheServerFindsNothingForShowsTheEmptyState() {
        assertEquals("empty", stateAfterLoad("zzqqxx no such set"))
    }
}
