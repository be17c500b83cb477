/*
 * A list store written with lists, adding key lookup and clearing.
 */
package app.prefs

interface MutableListStore : ListStore<List<Long>> {
    fun contains(key: String): Boolean

    fun clear()
}
