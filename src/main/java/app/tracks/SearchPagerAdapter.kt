/*
 * Pager adapter with a single search page, titled with the search description string, that lets
 * callers rerun that page's search.
 */
package app.tracks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging3.StringUtils
import app.search.SearchFragment
import pager.FragmentPagerBase
import free.solnoto.net.R

class SearchPagerAdapter(fm: FragmentManager) : FragmentPagerBase(fm) {

    override fun getCount(): Int = 1

    override fun getItem(page: Int): Fragment = SearchFragment()

    override fun getPageTitle(position: Int): CharSequence = StringUtils.appContext().getString(R.string.search_desc)

    fun refreshSearchFragment() {
        // The as? cast gives null when page 0 holds no SearchFragment, and then no search runs.
        val fragment = getFragmentAt(0) as? SearchFragment
        fragment?.search()
    }
}
