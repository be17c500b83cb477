package app.di.provider

/** The track was taken out of the "don't suggest" playlist. */
object SuggestChange : ActionType
