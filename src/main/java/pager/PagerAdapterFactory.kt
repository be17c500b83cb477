/*
 * Creates a FragmentPagerBase adapter bound to the given FragmentManager.
 */
package pager

import androidx.fragment.app.FragmentManager

interface PagerAdapterFactory {

    fun createAdapter(fragmentManager: FragmentManager): FragmentPagerBase

}
