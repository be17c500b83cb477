/*
 * Supplies a pager with exactly three pages: player, playlist content and folders. Both getItem
 * and getPageTitle choose by index, and any index outside 0..2 falls back to page 0's fragment and
 * title. Each getItem call builds a new fragment. Titles are read as string resources through
 * StringUtils.context.
 */
package app.tracks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.folder.FolderFragment
import app.logging3.StringUtils
import app.playlist.ui.PlaylistContentFragment
import app.ui.player.PlayerFragment
import pager.FragmentPagerBase
import free.solnoto.net.R

class MainTabsAdapter internal constructor(fm: FragmentManager) : FragmentPagerBase(fm) {
    override fun getCount(): Int {
        // Must stay in step with the three cases handled in getItem and getPageTitle.
        return 3
    }

    override fun getItem(page: Int): Fragment {
        return when (page) {
            0 -> PlayerFragment()
            1 -> PlaylistContentFragment()
            2 -> FolderFragment()
            else -> PlayerFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            // Reads from StringUtils.context, not from a context passed to the adapter.
            0 -> StringUtils.context.getString(R.string.tab_title_downloads)
            1 -> StringUtils.context.getString(R.string.tab_title_playlists)
            2 -> StringUtils.context.getString(R.string.tab_title_folders)
            else -> StringUtils.context.getString(R.string.tab_title_downloads)
        }
    }

    companion object
}
