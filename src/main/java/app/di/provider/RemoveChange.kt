package app.di.provider

/** The track was taken out of a playlist the user made. */
object RemoveChange : ActionType
