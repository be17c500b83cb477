/*
 * Loads the navigation menu titles from the app's navigation_array string-array resource.
 */
package navigation

import android.content.Context
import free.solnoto.net.R

class NavigationTitlesFromResourcesDataSource(private val context: Context){
    fun loadNavigationTitles(): Array<String> {
        return context.resources.getStringArray(R.array.navigation_array)
    }
}
