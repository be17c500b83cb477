package time

import java.util.concurrent.TimeUnit

/** Reads the device clock. */
class TimeRepositoryImpl : TimeRepository {

    override fun currentTime(): Long = getTimeInSeconds()

    override fun getTimeInSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
}
