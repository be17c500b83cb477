/*
 * RecyclerView adapter for music set search results. submitObreLio turns a ListPage into a flat
 * list of items, music sets first and then an optional load-more footer, and redraws everything.
 * Item types are reduced to two view types, and each view type gets its own holder: set rows bind
 * text, a click handler and an image loaded with Picasso, while the footer only forwards clicks to
 * MoreObreLioListener.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.click.MusicSetClickListener
import app.logging3.StringUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import free.solnoto.net.R
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage

class ObreLioAdapter(
    private val musicSetItemClickListener: MusicSetClickListener,
    private val loadMoreClickListener: MoreObreLioListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Replaced wholesale on each submit, never edited in place.
     */
    private var items: List<SearchListItem> = emptyList()

    /**
     * Redraws the whole list because no diff is computed between the old and new pages.
     */
    fun submitObreLio(obreLio: ListPage<MusicSet>) {
        items = obreLio.toItems()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * MUSIC_SET maps to view type 1, and any other type, so LOAD_MORE (2), maps to 0. The view
     * type number therefore differs from the item's type constant.
     */
    override fun getItemViewType(position: Int) = if (items[position].type == Type.MUSIC_SET) 1 else 0

    /**
     * Footer holders have nothing to bind, since their click listener is set once at creation.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is MusicSetViewHolder) {
            val musicSetItem = items[position] as MusicSetItem
            holder.bind(musicSetItem.musicSet, musicSetItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // view type 0 is the "load more" footer
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.musicset_search_load_more_item, parent, false
            )
            return LoadMoreViewHolder(view, loadMoreClickListener)
        }
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.musicset_search_list_item,
            parent,
            false
        )
        return MusicSetViewHolder(itemView)
    }

    /**
     * Example: a page with 3 loaded sets and a next page gives 4 items, the footer last; without a
     * next page it gives 3.
     */
    private fun ListPage<MusicSet>.toItems(): List<SearchListItem> {
        return mutableListOf<SearchListItem>().apply {
            getLoadedItems().forEach { musicSet -> add(MusicSetItem(musicSet)) }
            if (hasNextPage()) {
                add(LoadMoreItem())
            }
        }
    }

    /**
     * The listener is attached once here, so recycled footers keep working without rebinding.
     */
    class LoadMoreViewHolder(
        itemView: View,
        loadMoreClickListener: MoreObreLioListener
    ) : ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                loadMoreClickListener.onLoadMore()
            }
        }
    }

    class MusicSetViewHolder(itemView: View) : ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.musicSetList_name)
        private val tracksCountView: TextView = itemView.findViewById(R.id.musicSetList_tracksCount)
        private val imageView: ImageView = itemView.findViewById(R.id.musicSetList_image)
        private val gradientView: View = itemView.findViewById(R.id.gradient)

        /**
         * Holders are recycled, so the pending image request is cancelled and the name, default
         * image and gradient are reset before loading. Otherwise a late callback or a stale image
         * from an earlier set could show on this row.
         */
        fun bind(musicSet: MusicSet, musicSetClickListener: MusicSetClickListener) {
            itemView.setOnClickListener {
                musicSetClickListener.onMusicSetClick(musicSet)
            }

            Picasso.get().cancelRequest(imageView)
            setNameVisible(musicSet, true)
            imageView.setImageResource(R.drawable.ic_musicset_default_image)
            gradientView.visibility = View.INVISIBLE

            // The count and the plural word are joined with no space, for example 12 followed by
            // the string chosen for 12.
            val tracksCountText = String.format(
                "%d%s",
                musicSet.tracksCount,
                StringUtils.getPluralString(
                    musicSet.tracksCount,
                    R.string.track,
                    R.string.tracks,
                    R.string.tracks2
                )
            )
            tracksCountView.text = tracksCountText

            val imagePath = musicSet.imageOptimal
            // With no image path the row keeps the default image and the visible name, and the
            // gradient stays hidden.
            if (!StringUtils.isEmpty(imagePath)) {
                Picasso.get()
                    .load(imagePath)
                    .centerCrop()
                    .noPlaceholder()
                    .resizeDimen(R.dimen.dp360, R.dimen.dp160)
                    .into(imageView, object : Callback {
                        // The title's final visibility, set by isNeedToVisibleTitle, and the
                        // gradient apply only once a real image has loaded.
                        override fun onSuccess() {
                            setNameVisible(musicSet, musicSet.isNeedToVisibleTitle)
                            gradientView.visibility = View.VISIBLE
                        }

                        // On failure the reset state from bind stays: default image, visible name,
                        // hidden gradient.
                        override fun onError(e: Exception) {
                        }
                    })
            }
        }

        /**
         * Setting isSelected on the name view is what lets a marquee-styled TextView scroll.
         */
        private fun setNameVisible(musicSet: MusicSet, state: Boolean) {
            if (state) {
                nameView.visibility = View.VISIBLE
                nameView.isSelected = true
                nameView.text = musicSet.name
            } else {
                nameView.visibility = View.INVISIBLE
            }
        }
    }

    interface MoreObreLioListener {
        fun onLoadMore()
    }

    /**
     * Named Type so that Type.MUSIC_SET reads like an enum; these values are item types, not view
     * types.
     */
    companion object Type {
        const val MUSIC_SET = 1
        const val LOAD_MORE = 2
    }
}
