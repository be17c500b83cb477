package useractivity

import app.model.ClientInfoDataClass
import ux.MergedEvent

/**
 * One block of merged user activity events as it is posted to the server, with the client it
 * comes from.
 */
data class UserActivityEvents(
    val clientInfo: ClientInfoDataClass,
    val events: List<MergedEvent>,
)
