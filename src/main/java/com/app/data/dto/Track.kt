/*
 * Holds one track's artist, image, rule, explicit and lyrics data and adapts it to PlayableTrack.
 * Each override is a getter that recomputes from constraintRules or possessorIds on every read, so
 * no derived value is cached.
 */
package com.app.data.dto

import kotlin.collections.o_2
import app.tracks.dto.ConstraintRulesResponseDTO as ConstraintRulesResponse
import playback.PlayableTrack

data class Track(
    val id: Int,
    val track: String,
    val duration: String,
    val size: Double,
    val artistId: Int,
    val bitrate: Int,
    val artistImageUrlSquare100: String,
    val artistImageUrlSquare250: String,
    val artistImageUrlTop917: String,
    val trackImageUrl: String,
    val artistName: String,
    val constraintRules: ConstraintRules,
    val explicit: Explicit,
    val lyrics: Lyrics,
    val possessorIds: List<Long>,
    val isArtistForeignAgent: Boolean,
) : PlayableTrack {
    override val isRejectedByPossessor: Boolean
        get() = constraintRules.rejectedByPossessor
    /**
     * Calls toConstraintRulesResponseDTO on each access instead of storing a converted copy.
     */
    override val constraintRulesResponseDTO: ConstraintRulesResponse
        get() = constraintRules.toConstraintRulesResponseDTO()
    /**
     * Returns possessorIds passed through o_2.O0 rather than the list itself.
     */
    override val possessors: List<Long>
        get() = o_2.O0(possessorIds)
    /**
     * Geo-ban verification comes from the rules' filezmetaVerified flag, not a field of its own.
     */
    override val isGeoBanVerified: Boolean
        get() = constraintRules.filezmetaVerified
}
