/*
 * Implements NavigationMenuTitleRepository by returning the titles from the resources data source
 * unchanged.
 */
package navigation

import navigation2.NavigationMenuTitleRepository

class NavigationTitlesRepository(private val navigationTitlesFromResourcesDataSource: NavigationTitlesFromResourcesDataSource)
    : NavigationMenuTitleRepository{

    override fun getTitles(): Array<String> {
        return navigationTitlesFromResourcesDataSource.loadNavigationTitles()
    }
}
