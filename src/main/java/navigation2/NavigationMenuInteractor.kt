/*
 * Contract the navigation menu uses to get titles, map positions past disabled entries and observe
 * disabled-state changes.
 */
package navigation2

import kotlinx.coroutines.flow.Flow

interface NavigationMenuInteractor {

    fun getMenuTitles(): Array<String>

    fun toAdjustedPosition(navigationItemPosition: Int): Int

    fun isDisabledPosition(navigationItemPosition: Int): Boolean

    fun updateDisabledItemStateFlow(): Flow<Any>
}
