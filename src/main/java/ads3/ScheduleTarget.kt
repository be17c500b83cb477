package ads3

interface ScheduleTarget {
    fun schedule(delay: Long)
}
