/*
 * Interface for anything that can report a count of menu items.
 */
package navigation

interface MenuItemCounter{
    fun countItems(): Int
}
