package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import analytics2.EventLogger
import app.analytics4.EventParams
import app.search.ObreLioAdapter.MusicSetViewHolder
import app.tracks.AbstractAdvertisementAdapter
import app.tracks.AdvertisingAdapterDependencies
import free.solnoto.net.R
import net.solnoto.feature.music_set.api.MusicSet

/**
 * The music set list with native ads between its rows; a tapped set is logged and handed to the
 * listener.
 */
class MusicSetsAdapter(
    private val eventLogger: EventLogger,
    private val advertisingAdapterDependencies: AdvertisingAdapterDependencies
) : AbstractAdvertisementAdapter<MusicSetViewHolder>() {

    var listener: MusicSetsAdapterListener? = null

    /** The sets loaded so far; each new value replaces the whole list. */
    var items: List<MusicSet> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun clear() {
        items = emptyList()
    }

    /** The ads stop loading while the screen is paused. */
    fun pause() {
        clearAds()
    }

    fun resume() {
        onResume()
    }

    override fun getDependencies(): AdvertisingAdapterDependencies = advertisingAdapterDependencies

    override fun getContentCount(): Int = items.size

    override fun getContentViewType(position: Int): Int = 0

    override fun createContentHolder(parent: ViewGroup, viewType: Int): MusicSetViewHolder =
        MusicSetViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.musicset_search_list_item, parent, false)
        )

    override fun bindContent(holder: MusicSetViewHolder, position: Int) {
        holder.bind(items[position]) { musicSet ->
            val params = EventParams()
            params.putParam("musicset_name", musicSet.name)
            eventLogger.logEventWithParameters("select_music_set", params)
            listener?.openMusicSetDetail(musicSet)
        }
    }
}
