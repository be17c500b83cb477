package app.di.provider

/** What was done with a track, as a stats event records it. */
interface ActionType {
    /** A track downloaded, with or without download rules set on it. */
    object WITH_RULES : ActionType
    object WITHOUT_RULES : ActionType
}
