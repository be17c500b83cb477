package ads3

interface ProgressTarget {
    fun progress(position: Long, duration: Long, speed: Float)
}
