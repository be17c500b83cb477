/*
 * Supplies the fragments and tab titles for the main screen's pager. The page count comes from the
 * MainSection enum. Each position is matched against HomeTab and MainSection positions to choose
 * both the fragment and its title string. Pages the pager tears down are also removed from the
 * fragment manager.
 */
package app.tracks

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.config2.PopularFragment
import app.welmetix.DorveLioFragment
import app.genres.GenresFragment
import app.logging3.StringUtils
import app.novelty.presentation.NoveltyFragment
import com.app.obrelio.ui.MusicSetListFragment
import pager.FragmentPagerBase
import free.solnoto.net.R
import sections.HomeTab
import sections.MainSection

class MainSectionsPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerBase(fragmentManager) {


    /**
     * Removes the fragment right away, even if the state was already saved.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        // The base class is still called after the manual removal, so its own handling of the page
        // runs as well.
        super.destroyItem(container, position, obj);
    }

    override fun getCount(): Int = MainSection.values().size

    /**
     * Branches are tried top to bottom, so if two tab objects report the same position the first
     * match wins; any unmatched position falls back to PopularFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        HomeTab.instance.dorveLioTab().position -> DorveLioFragment()
        // The woman tab reuses the set-list fragment, built for the "woman" compilation instead of
        // being a separate fragment type.
        HomeTab.instance.womanTab().position -> MusicSetListFragment.createForCompilation("woman")
        MainSection.SECTION_OBRELIO_LIST.position -> MusicSetListFragment()
        MainSection.SECTION_GENRES.position -> GenresFragment()
        MainSection.SECTION_FRESH.position -> NoveltyFragment()
        else  -> PopularFragment()
    }

    /**
     * Positions must map the same way as in getItem so each title matches its fragment. The branch
     * order differs from getItem, which matters only if two positions collide.
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        HomeTab.instance.dorveLioTab().position -> StringUtils.appContext().getString(R.string.hamburger_menu_welmetix)
        MainSection.SECTION_OBRELIO_LIST.position -> StringUtils.appContext().getString(R.string.tab_title_obrelio)
        MainSection.SECTION_GENRES.position -> StringUtils.appContext().getString(R.string.tab_title_genres)
        MainSection.SECTION_FRESH.position -> StringUtils.appContext().getString(R.string.tab_title_fresh)
        HomeTab.instance.womanTab().position -> StringUtils.appContext().getString(R.string.tab_title_woman_compilation)
        else -> StringUtils.appContext().getString(R.string.tab_title_popular)
    }

}
