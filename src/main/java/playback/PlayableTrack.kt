package playback

import app.tracks.dto.ConstraintRulesResponseDTO

/**
 * A track as playback checks it: whether its possessor rejected it, its constraint rules, its possessors and
 * whether its geo ban was checked (com.app.data.dto.Track answers these from its stored fields).
 */
interface PlayableTrack {
    val isRejectedByPossessor: Boolean
    val constraintRulesResponseDTO: ConstraintRulesResponseDTO
    val possessors: List<Long>
    val isGeoBanVerified: Boolean
}
