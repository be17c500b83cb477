/*
 * Keeps lists in memory in an ArrayMap; put replaces any earlier list, and getList throws
 * NullPointerException for an absent key, so contains should be checked first.
 */
package app.prefs

import androidx.collection.ArrayMap

class InMemoryListStore : MutableListStore {

    private val map = ArrayMap<String, List<Long>>()

    override fun contains(key: String): Boolean {
        return map.containsKey(key)
    }

    override fun getList(key: String): List<Long> {
        return map[key]!!
    }

    override fun clear() {
        map.clear()
    }

    override fun put(key: String, value: List<Long>) {
        map[key] = value
    }
}
