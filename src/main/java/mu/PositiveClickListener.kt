package mu

import net.solnoto.core.model.dto.track.ConstraintRulesDto

object PositiveClickListener {

    @JvmStatic
    fun toConstraints(dto: ConstraintRulesDto): Constraints = Constraints(
        freemiumPlayEnabled = dto.freemiumPL,
        freemiumDownloadEnabled = dto.freemiumDL,
        freemiumCacheEnabled = dto.freemiumCache,
        premiumPlayEnabled = dto.premiumPL,
        premiumDownloadEnabled = dto.premiumDLOnly,
        premiumCacheEnabled = dto.premiumCache,
        rejectedByPossessor = dto.rejectedByPossessor,
        isEnabled = dto.filezmetaVerified
    )
}
