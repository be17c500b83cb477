package mu

import com.google.gson.annotations.SerializedName

/**
 * The server's constraint flags of a track or config. [isEnabled] is the verified geo ban
 * ("filezmetaVerified"); premium download is the "premiumDLOnly" flag.
 */
data class ConstraintRules(
    @SerializedName("freemiumPL") val freemiumPlayEnabled: Boolean = false,
    @SerializedName("freemiumDL") val freemiumDownloadEnabled: Boolean = false,
    @SerializedName("freemiumCache") val freemiumCacheEnabled: Boolean = false,
    @SerializedName("premiumPL") val premiumPlayEnabled: Boolean = false,
    @SerializedName("premiumDLOnly") val premiumDownloadEnabled: Boolean = false,
    @SerializedName("premiumCache") val premiumCacheEnabled: Boolean = false,
    @SerializedName("rejectedByPossessor") val rejectedByPossessor: Boolean = false,
    @SerializedName("filezmetaVerified") val isEnabled: Boolean = false
)
