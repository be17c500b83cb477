package app.di.provider

/** The time listened, in milliseconds. */
data class KnownDurationInfo(val playedMs: Long) : DurationInfo
