/*
 * Supplies the navigation menu titles as an array of strings.
 */
package navigation2

interface NavigationMenuTitleRepository {

    fun getTitles(): Array<String>

}
