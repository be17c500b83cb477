package analytics

import app.di.provider.ActionType

/** The track was added to the "don't suggest" playlist. */
object AddedToDontSuggest : ActionType
