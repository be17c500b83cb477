/*
 * Presents one shared play-history fragment as the only page of a pager, and passes reload and
 * search-view requests on to that same instance. Exceptions from these passed-on calls are logged
 * and swallowed, so callers never see them.
 */
package app.playhistory

import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging3.Logger2
import app.logging3.StringUtils
import free.solnoto.net.R
import pager.FragmentPagerBase

class PlayHistoryPagerAdapter(fm: FragmentManager) : FragmentPagerBase(fm) {

    /**
     * Created once with the adapter, so getItem returns this same instance for every position.
     */
    private val playHistoryFragment = PlayHistoryFragment()



    fun reloadHistory() {
        try {
            playHistoryFragment.resetSearch()
        } catch (e: Exception) {
            Logger2.logException(this, e)
        }

    }

    fun applySearch(textView: AutoCompleteTextView?) {
        try {
            playHistoryFragment.setFilterTextView(textView)
        } catch (e: Exception) {
            Logger2.logException(this, e)
        }

    }

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Fragment {
        return playHistoryFragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return StringUtils.context().getString(R.string.play_history_title)
    }

}
