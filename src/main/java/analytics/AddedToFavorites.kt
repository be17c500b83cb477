package analytics

import app.di.provider.ActionType

/** The track was added to the favourites playlist. */
object AddedToFavorites : ActionType
