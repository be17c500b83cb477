/*
 * Passes install and update timestamps through to a LocalStorage and reads the stored update
 * timestamp back from it, holding no state of its own.
 */
package app.apptime

class AppTimeRepository(
    private val appTimeDataSource: LocalStorage
) : app.domain.AppTimeRepository {

    override fun saveInstallTime(timestampInMills: Long) =
        appTimeDataSource.saveInstallTime(timestampInMills)

    override fun saveUpdateTime(timestampInMills: Long) =
        appTimeDataSource.saveUpdateTime(timestampInMills)

    override fun getUpdateTime(): Long = appTimeDataSource.getUpdateTime()
    override fun getLastUpdateTime(): Long = appTimeDataSource.getUpdateTime()
}
