package com.app.data.dto

import kn.a_2
import kn.c_2

/**
 * latestExpirationSubscription is nullable, so callers must handle its absence.
 */
data class SolnotoSubscriptionInfoDto(
    @field:a_2
    @field:c_2("latestExpirationSubscription")
    val latestExpirationSubscription: LatestExpirationSubscription?,
)
