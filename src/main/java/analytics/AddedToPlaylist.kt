package analytics

import app.di.provider.ActionType

/** The track was added to a playlist of the user's. */
object AddedToPlaylist : ActionType
