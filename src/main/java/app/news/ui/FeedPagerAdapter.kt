/*
 * Supplies a single-page pager whose page is a new FeedFragment on each getItem call, titled with
 * the feed menu string whatever the position.
 */
package app.news.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pager.FragmentPagerBase
import app.logging3.StringUtils
import free.solnoto.net.R

class FeedPagerAdapter(fm: FragmentManager) : FragmentPagerBase(fm) {

    override fun getCount(): Int = 1

    override fun getItem(position: Int): Fragment {
        return FeedFragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return StringUtils.context().getString(R.string.hamburger_menu_feed)
    }
}
