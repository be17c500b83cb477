package app.di.provider

/** The track was taken out of the favourites playlist. */
object FavoriteChange : ActionType
