/*
 * Holds disabled state for the fourth and fifth navigation items, changed by enableItem and
 * disableItem.
 */
package navigation2

interface DisabledItemRepository {

    fun enableItem()

    fun isFourthItemDisabled(): Boolean

    fun isFifthItemDisabled(): Boolean

    fun disableItem()
}
