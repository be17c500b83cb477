/*
 * Pager adapter with a single page that returns the same ContentFragment instance, created along
 * with the adapter, for any position.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import faq2.ContentFragment

class ContentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerBase(fragmentManager) {


    private val fragment = ContentFragment()

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Fragment {
        return fragment
    }



}
