/*
 * Writes a value of type T under a string key.
 */
package app.prefs

interface ValueWriter<T> {
    fun put(key: String, value: T)
}
