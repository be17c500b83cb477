package datetime

import java.time.LocalDateTime
import java.time.ZoneId

/** The moment as a date and time of the device's zone, at the precision of [timeUnit]. */
fun DateTime.toLocal(timeUnit: TimeUnit2): LocalDateTime =
    LocalDateTime.ofInstant(instant, ZoneId.systemDefault()).truncatedTo(timeUnit.unit)

/** The moment a date and time of the device's zone stands for, at the precision of [timeUnit]. */
fun LocalDateTime.toDateTime(timeUnit: TimeUnit2): DateTime =
    DateTime(atZone(ZoneId.systemDefault()).toInstant().truncatedTo(timeUnit.unit))
