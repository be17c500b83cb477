package app.di.provider

/** The time listened is not known. */
object UnknownDurationInfo : DurationInfo
