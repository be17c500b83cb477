package updatecheck

/** The stored state of in-app updates: when they were offered, whether they are on, how often. */
interface TrackRepository {
    fun saveInAppUpdateShownDate()
    fun saveCompleteUpdateShownDate()
    fun getCompleteUpdateShownDate(): String
    fun getInAppUpdateShownDate(): String
    fun isInAppUpdateEnabled(): Boolean
    fun getLastStartTime(): Long
    fun getUpdateInterval(): Int
}
