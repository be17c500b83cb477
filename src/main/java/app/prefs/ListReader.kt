/*
 * Reads a list of Long values stored under a string key.
 */
package app.prefs

interface ListReader {
    fun getList(key: String): List<Long>
}
