/*
 * Applies the difference between an old and a new metadata list to the sink's media sources while
 * a player is set. changeMediaSource reads player state on the main dispatcher. It stops and
 * clears the player when the new list is empty or the player reports an error, and it returns
 * early when no item is current. Otherwise it computes a DiffUtil result on the IO dispatcher with
 * MediaSourceDiffCallback and dispatches it through MediaSourceUpdateCallback, which turns each
 * change, insert, move or removal into a sink call. setPlayer must run first: while player is
 * null, changeMediaSource does nothing.
 */
package app.interactors

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.logging3.Logger2
import app.playback.IAnalyticsSink
import app.playback.getLongId
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ChangePlayingMediaSourceInteractor(private val concatenatingMediaSource: IAnalyticsSink) {
    companion object {
        private const val TAG = "ChangePlayingMediaSourceInteractor"
    }

    /**
     * Set by setPlayer; changeMediaSource reads and writes it only inside runOnMainThread blocks.
     */
    private var player: ExoPlayer? = null

    // DiffUtil is calculated on a background dispatcher, player calls run on the main thread
    suspend fun changeMediaSource(oldMetadata: List<MediaMetadataCompat>, newMetadata: List<MediaMetadataCompat>) {
        if (newMetadata.isEmpty()) {
            runOnMainThread { stopAndClearPlayer() }
            return
        }
        val playerError = runOnMainThread {
            getPlayerError()
        }
        if (playerError != null) {
            runOnMainThread { stopAndClearPlayer() }
            return
        }
        val playingId = runOnMainThread {
            currentMediaIdOrNull()
        } ?: return

        // Only the currently playing item is ignored, and only when it is in both lists. Its
        // content then counts as unchanged, so no replace call reaches the sink for it, unless its
        // URI switches to https.
        val oldPlayingItem = oldMetadata.firstOrNull { it.getLongId() == playingId }
        val newPlayingItem = newMetadata.firstOrNull { it.getLongId() == playingId }
        val ignorePlayingItemChange = if (
            oldPlayingItem != null
            && newPlayingItem != null
            && !isSchemeSwitchToHttps(oldPlayingItem, newPlayingItem)
        ) listOf(oldPlayingItem) else null

        // The previous mode is kept, with -1 when there is no player, and is restored once the
        // updates have been dispatched.
        var repeatMode = -1
        runOnMainThread {
            repeatMode = player?.repeatMode ?: -1
            player?.repeatMode = Player.REPEAT_MODE_ALL
        }
        // coroutineScope waits for the launched job, so the call returns only after dispatch and
        // restore have finished; exceptions inside are logged, not rethrown.
        coroutineScope {
            launch(Dispatchers.IO) {
                try {
                    val constructDiffResult = DiffUtil.calculateDiff(MediaSourceDiffCallback(
                        oldMetadata,
                        newMetadata,
                        ignorePlayingItemChange
                    ))
                    constructDiffResult.dispatchUpdatesTo(
                        MediaSourceUpdateCallback(oldMetadata, newMetadata)
                    )
                    runOnMainThread {
                        player?.repeatMode = repeatMode
                    }
                } catch (e: Exception) {
                    Logger2.logExceptionWithTag(TAG, e)
                }
            }
        }
    }

    fun stopAndClearPlayer() {
        player?.stop()
        player?.clearMediaItems()
    }

    fun currentMediaIdOrNull() = player?.currentMediaItem?.mediaId?.toLong()

    fun getPlayerError() = player?.playerError

    /**
     * For example, http to https gives true, while https to https gives false; a null URI on
     * either side gives null, which also gives false.
     */
    private fun isSchemeSwitchToHttps(oldItem: MediaMetadataCompat, newItem: MediaMetadataCompat): Boolean {
        val oldHttpsScheme = oldItem.description.mediaUri?.run { isHttpsScheme() }
        val newHttpsScheme = newItem.description.mediaUri?.run { isHttpsScheme() }
        return oldHttpsScheme == false && newHttpsScheme == true
    }

    /**
     * The comparison is case-sensitive, so only schemes that begin with lowercase https match.
     */
    private fun Uri.isHttpsScheme(): Boolean = scheme?.startsWith("https") == true

    /**
     * Suspends the caller until the block has returned on the main dispatcher, and hands back the
     * block's value.
     */
    private suspend fun <T> runOnMainThread(block: () -> T): T {
        return withContext(Dispatchers.Main) {
            block()
        }
    }

    /**
     * Receives the dispatched updates, each with a position in the list as it stands after earlier
     * updates. positions records which old index now sits at each position, so onChanged can find
     * the old item there. Each callback wraps its sink calls in runBlocking.
     */
    private inner class MediaSourceUpdateCallback(
        private val oldItems: List<MediaMetadataCompat>,
        private val newItems: List<MediaMetadataCompat>,
    ) : ListUpdateCallback {
        // maps current positions to indices in oldItems, -1 for inserted items
        private val positions = (oldItems.indices).toMutableList()

        private val oldItemIds = oldItems.map { it.getLongId() }.toSet()
        /**
         * New items whose id is absent from the old list, kept in new-list order.
         */
        private val addedItems = newItems.filter { !oldItemIds.contains(it.getLongId()) }.toMutableList()

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            runBlocking {
                for (i in position until position + count) {
                    val oldItem = oldItems[positions[i]]
                    // Matches the new item by the old item's id and replaces the source at the
                    // current position i.
                    val newItem = newItems.firstOrNull { it.getLongId() == oldItem.getLongId() }!!
                    concatenatingMediaSource.replaceMediaSource(i, newItem)
                }
            }
        }

        override fun onInserted(position: Int, count: Int) {
            runBlocking {
                // ListUpdateCallback collects dispatched calls
                // addedItems stores inserted items in sequence
                val inserted = addedItems.takeLast(count)
                addedItems.removeAll(inserted)
                concatenatingMediaSource.insertMediaSources(position, inserted)
            }
            // Inserted slots are marked -1, and later old indices shift right so the list stays
            // aligned with the sink.
            positions.addAll(position, MutableList(count) { -1 })
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            runBlocking {
                // The recorded old index moves together with the source.
                val position = positions[fromPosition]
                positions.removeAt(fromPosition)
                positions.add(toPosition, position)

                concatenatingMediaSource.moveMediaSource(fromPosition, toPosition)
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            runBlocking {
                // Removing from the highest index down keeps the lower indices valid. The sink
                // then gets position and position + count as its bounds.
                for (i in (position until position + count).reversed()) {
                    positions.removeAt(i)
                }
                concatenatingMediaSource.removeMediaSourceRange(position, position + count)
            }
        }
    }

    /**
     * Items match by description.mediaId and contents by mediaUri, so a URI change for the same id
     * becomes onChanged and then replaceMediaSource.
     */
    private inner class MediaSourceDiffCallback(
        private val oldList: List<MediaMetadataCompat>,
        private val newList: List<MediaMetadataCompat>,
        private val ignoredList: List<MediaMetadataCompat>?,
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.description.mediaId == newItem.description.mediaId
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if (ignoredList != null && (ignoredList.contains(newItem) || ignoredList.contains(oldItem))) {
                return true
            }
            return oldItem.description.mediaUri == newItem.description.mediaUri
        }
    }

    fun getPlayer(): ExoPlayer? = player

    fun setPlayer(player: ExoPlayer) {
        this.player = player
    }
}
