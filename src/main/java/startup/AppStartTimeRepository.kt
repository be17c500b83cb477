package startup

/**
 * The time the app process last started; user activity events use it as their session id.
 */
interface AppStartTimeRepository {
    fun getAppStartTime(): Long
}
