/*
 * Every call creates a new ContentPagerAdapter with its own ContentFragment.
 */
package pager

import androidx.fragment.app.FragmentManager

class PagerAdapterFactoryImpl : PagerAdapterFactory {

    override fun createAdapter(fragmentManager: FragmentManager): FragmentPagerBase {
        return ContentPagerAdapter(fragmentManager)
    }
}
