/*
 * Copies the eight flags of a ConstraintRulesDto into a ConstraintRulesResponseDTO by position, so
 * the argument order must match the constructor's parameter order exactly.
 */
package app.tracks.dto

import net.solnoto.core.model.dto.track.ConstraintRulesDto

fun ConstraintRulesDto.toConstraintRulesResponse(): ConstraintRulesResponseDTO =
    ConstraintRulesResponseDTO(
        freemiumPL,freemiumCache,freemiumDL,premiumPL,
        premiumCache,premiumDLOnly,filezmetaVerified,rejectedByPossessor
    )
