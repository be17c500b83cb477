package app.di.provider

/** How long a track was listened to, as a progress event reports it. */
sealed interface DurationInfo
