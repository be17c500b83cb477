package app.domain

/** When the app was installed and last updated, as saved timestamps in milliseconds. */
interface AppTimeRepository {
    fun saveInstallTime(timestampInMills: Long)

    fun saveUpdateTime(timestampInMills: Long)

    fun getUpdateTime(): Long

    fun getLastUpdateTime(): Long
}
