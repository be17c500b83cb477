package pager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Base of the app's pager adapters: only the current page is resumed, and the fragment the pager
 * holds at each position can be looked up with getFragmentAt.
 */
abstract class FragmentPagerBase(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is Fragment) {
            fragments.put(position, item)
        }
        return item
    }

    /**
     * The fragment manager finds a page by the pager's id and this id. The app swaps adapters on one
     * pager, so each adapter class has ids of its own and gets back only its own pages.
     */
    override fun getItemId(position: Int): Long = (javaClass.name.hashCode().toLong() shl 32) + position

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * The fragment shown at the position, or null when the pager has not created it.
     */
    fun getFragmentAt(position: Int): Fragment? = fragments.get(position)
}
