/*
 * Holds nine Boolean constraint flags and converts them into the response DTO used by the tracks
 * layer.
 */
package com.app.data.dto

import app.tracks.dto.ConstraintRulesResponseDTO as ConstraintRulesResponse

data class ConstraintRules(
    val freemiumPL: Boolean,
    val freemiumDL: Boolean,
    val freemiumCache: Boolean,
    val premiumPL: Boolean,
    val premiumDL: Boolean,
    val premiumDLOnly: Boolean,
    val premiumCache:Boolean,
    val filezmetaVerified:Boolean,
    val rejectedByPossessor:Boolean
) {
    fun toConstraintRulesResponseDTO(): ConstraintRulesResponse {
        // Arguments are passed by position, not by name, in an order that differs from the fields
        // above; since all are Booleans, any mismatch with the response constructor compiles
        // silently.
        return ConstraintRulesResponse(
            freemiumPL, freemiumCache, freemiumDL, premiumPL, premiumCache, premiumDLOnly,filezmetaVerified,rejectedByPossessor
        )
    }
}
