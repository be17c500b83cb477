/*
 * Track list screen whose sort mode is an Int page type. Dependencies are injected in onAttach.
 * onCreateView loads the saved type and shows a sort chip for every type except 4. The sort button
 * opens a popup menu, and each menu item goes through applyPageType, which updates the chip,
 * reloads sections through the presenter and saves the choice. Closing the chip resets the type to
 * 4. Static companion functions and small listener classes route each click back to the fragment.
 */
package app.ui.player

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import analytics.AnalyticsScreen
import analytics2.EventLogger
import app.cipher.AppPreferences
import app.content.ListDependencies
import app.di2.AppComponentProvider
import app.extensions.showPlaceDialog
import app.tracklist.PlaylistPresenter
import app.tracklist.TrackListFragment
import app.tracks.TrackArrayAdapterDependencies
import com.google.android.material.chip.Chip
import free.solnoto.net.R
import javax.inject.Inject

class PlayerFragment : TrackListFragment() {

    /**
     * Filled in onAttach, so it is only usable from onCreate onward.
     */
    @Inject
    override lateinit var solnotoListDependencies: ListDependencies

    @Inject
    override lateinit var presenter: PlaylistPresenter

    @Inject
    lateinit var trackArrayAdapterDependencies: TrackArrayAdapterDependencies

    @Inject
    lateinit var myMusicDependencies: EventLogger

    /**
     * 4 is the value for which the chip is hidden and which closing the chip restores.
     */
    private var pageType = 4
    private var sortButton: Button? = null
    private var sortTypeChip: Chip? = null

    /**
     * The section id is the current page type itself.
     */
    override fun getSectionId(): Int = pageType

    override fun createAdapterFactory(): TrackArrayAdapterDependencies {
        return trackArrayAdapterDependencies
    }

    fun setPageType(type: Int){
        this.pageType = type
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider)
            .appComponent.fragmentInjectorFactory.create().injectDownloadFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen label is given as a lambda that turns the current page type into text.
        showPlaceDialog(AnalyticsScreen.DOWNLOADS) { getPageTypeString(this) }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The saved sort type replaces the default; if context is null, the elvis keeps the
        // current page type.
        setPageType(context?.let { AppPreferences.getSortType(it) }?:getSectionId())

        // Gives the chip the same hide-on-4 rule as applyPageType, but here it neither reloads nor
        // saves.
        getHeaderView()?.let { view ->
            sortButton = view.findViewById(R.id.button_sort)
            sortTypeChip = view.findViewById(R.id.chip_sort_type)
            sortTypeChip?.let {
                if (getSectionId() == 4) {
                    it.visibility = View.GONE
                } else {
                    it.text = getPageTypeTitle(getSectionId())
                    it.visibility = View.VISIBLE
                }
            }
        }
        // Both listeners hold the fragment and call into the companion functions.
        sortButton?.setOnClickListener(ActionClickListener(this))
        sortTypeChip?.setOnCloseIconClickListener(SecondActionClickListener(this))

        return view
    }

    /**
     * The order of steps matters: the chip is updated, the type is stored, the presenter is
     * released only for type 2, sections are reloaded with the current search query, and the type
     * is saved. Example: choosing random gives 2, which releases, then calls loadSections(2,
     * query), then saves 2.
     */
    private fun applyPageType(pageType: Int) {
        sortTypeChip?.let {
            if (pageType == 4) {
                it.visibility = View.GONE
            } else {
                it.text = getPageTypeTitle(pageType)
                it.visibility = View.VISIBLE
            }
        }
        setPageType(pageType)
        if (pageType == 2) {
            presenter.release()
        }
        presenter.loadSections(pageType, searchQuery)
        context?.let {
            AppPreferences.setSortType(it, pageType)
        }
    }

    /**
     * Types with no title, such as 3 or 4, give an empty string.
     */
    private fun getPageTypeTitle(pageType: Int): String {
        return when (pageType) {
            1 -> getString(R.string.my_music_filter_by_popularity)
            2 -> getString(R.string.my_music_filter_by_random)
            5 -> getString(R.string.my_music_filter_by_artist)
            6 -> getString(R.string.my_music_filter_by_user_tracks)
            7 -> getString(R.string.my_music_filter_by_subscription)
            8 -> getString(R.string.my_music_filter_by_download)
            9 -> getString(R.string.my_music_filter_by_date_of_downloaded)
            else -> ""
        }
    }

    companion object {
        private class ActionClickListener(private val fragment: PlayerFragment): View.OnClickListener{
            override fun onClick(view: View) {
                onSortButtonClick(fragment, view)

            }
        }

        @JvmStatic
        fun onSortButtonClick(fragment: PlayerFragment,view: View) {
            showFilterMenu(fragment, view)
        }

        private class SecondActionClickListener(private val fragment: PlayerFragment): View.OnClickListener{
            override fun onClick(view: View){
                onSortChipCloseClick(fragment, view)
            }
        }

        @JvmStatic
        fun onSortChipCloseClick(fragment: PlayerFragment, view: View) {
            clearSortType(fragment, view)
        }

        @JvmStatic
        fun getPageTypeString(fragment: PlayerFragment): String {
            return pageTypeToString(fragment)
        }

        /**
         * Example: page type 7 gives "7".
         */
        private fun pageTypeToString(fragment: PlayerFragment): String {
            return fragment.getSectionId().toString()
        }

        private class PopupMenuItemListener(private val fragment: PlayerFragment):PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem): Boolean {
                return onFilterMenuItemClick(fragment, item)
            }
        }

        @JvmStatic
        private fun showFilterMenu(fragment: PlayerFragment, forAnchor: View) {
            val menu = PopupMenu(fragment.activity, forAnchor)
            menu.menuInflater.inflate(R.menu.my_music_filter_menu, menu.menu)
            // setForceShowIcon is only available from API 29 (Q), so older versions show the menu
            // without icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                menu.setForceShowIcon(true)
            }
            menu.setOnMenuItemClickListener(PopupMenuItemListener(fragment))
            menu.show()
        }

        @JvmStatic
        fun onFilterMenuItemClick(fragment: PlayerFragment,item: MenuItem) = handleFilterItem(fragment,item)

        @JvmStatic
        private fun handleFilterItem(fragment: PlayerFragment, item: MenuItem): Boolean {
            // An unmatched id changes nothing, yet the click still counts as handled because true
            // is returned.
            when (item.itemId) {
                R.id.filterByPopularity -> fragment.applyPageType(1)
                R.id.filterByRandom -> fragment.applyPageType(2)
                R.id.filterByArtis -> fragment.applyPageType(5)
                R.id.filterUsersTracks -> fragment.applyPageType(6)
                R.id.filterCachedTracks -> fragment.applyPageType(7)
                R.id.filterDownloadedTracks -> fragment.applyPageType(8)
                R.id.filterDateOfDownloadedTracks -> fragment.applyPageType(9)
            }
            return true
        }

        @JvmStatic
        private fun clearSortType(fragment: PlayerFragment, view: View) {
            // Hides the cache list header if it is showing, then resets the page type to 4, which
            // hides the chip, reloads and saves.
            val playerTrackCacheListHeader = fragment.getCacheListHeaderView()

            if (playerTrackCacheListHeader != null && playerTrackCacheListHeader.visibility == View.VISIBLE) {
                playerTrackCacheListHeader.visibility = View.GONE
            }
            fragment.applyPageType(4)
        }


    }
}
