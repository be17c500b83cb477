package app.di.provider

/** What was done with a track, as a stats event records it. */
interface ActionType
