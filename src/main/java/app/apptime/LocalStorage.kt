/*
 * Stores install and update timestamps; only the update time can be read back.
 */
package app.apptime

interface LocalStorage {
    fun saveInstallTime(timeStamp: Long)
    fun saveUpdateTime(timestampInMills: Long)
    fun getUpdateTime(): Long
}
