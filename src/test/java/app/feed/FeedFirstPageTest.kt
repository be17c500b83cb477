package app.feed

import app.network.ApiFactoryServer
import app.feed.interactor.FeedElementCoroutineInteractor
import app.feed.model.FeedElementType
import app.feed.model.MusicSetModel
import app.feed.model.Post
import app.feed.repository.FeedElementDataSource
import app.network.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The feed's first page from the API stand-in, read through ApiFactory's Retrofit by the app's feed
 * deserializers: music sets and posts with their tracks, newest first.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFirstPageTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun firstPageHoldsMusicSetsAndPostsWithTracks() = runBlocking {
        val interactor = FeedElementCoroutineInteractor(
            RuntimeEnvironment.getApplication(),
            FeedElementDataSource(ApiFactory.cachedBaseApi)
        )
        val result = interactor.getFeedElementPaginationList()
        val list = result.data ?: throw AssertionError(result.error)

        // Six sets and three posts; the seven newest are five sets and the posts of days 7 and 12.
        val items = list.getLoadedItems()
        assertEquals(7, items.size)
        val sets = items.filter { it.type == FeedElementType.MUSICSET }.map { it.elementPresentation as MusicSetModel }
        val posts = items.filter { it.type == FeedElementType.POST }.map { it.elementPresentation as Post }
        assertEquals(5, sets.size)
        assertEquals(setOf("Jazz for the weekend", "Mira Sol is back with Paper Moon"),
            posts.map { it.postPresentation.message!!.value }.toSet())
        assertEquals(listOf("Blue Hour", "Walking Bass", "Last Call"),
            posts.first { it.postPresentation.id.value == 303L }.tracks.map { it.songTitle })
        // The content tags reach the track's labels, which the explicit filter reads.
        val nightDrive = sets.first { it.name == "Night Drive" }.tracks
        assertEquals(listOf(false, true, false), nightDrive.map { it.hasLabels() })
        // The server's title flag (set for the mixes) decides whether a set shows its title.
        assertEquals(listOf("Evening Mix", "Workout Mix"), sets.filter { it.isNeedToVisibleTitle }.map { it.name }.sorted())
    }
}
