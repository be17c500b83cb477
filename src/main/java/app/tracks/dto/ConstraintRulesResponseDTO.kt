/*
 * Gson model of play, cache and download permission flags for freemium and premium users, plus a
 * verification flag and a rejection flag. Each property is read from and written to the JSON key
 * named in its SerializedName, not its Kotlin name.
 */
package app.tracks.dto

import com.google.gson.annotations.SerializedName

/**
 * toConstraintRulesResponse passes arguments by position, so reordering these parameters silently
 * swaps flags.
 */
data class ConstraintRulesResponseDTO (
    @SerializedName("freemiumPL")
    val isFreemiumPlayEnable: Boolean,
    @SerializedName("freemiumCache")
    val isFreemiumCacheEnable: Boolean,
    @SerializedName("freemiumDL")
    val isFreemiumDownloadEnable: Boolean,
    @SerializedName("premiumPL")
    val isPremiumPlayEnable: Boolean,
    @SerializedName("premiumCache")
    val isPremiumCacheEnable: Boolean,
    @SerializedName("premiumDLOnly")
    val isPremiumDownloadEnable: Boolean,
    @SerializedName("filezmetaVerified")
    val isFilezMetaVerified: Boolean,
    @SerializedName("rejectedByPossessor")
    val isRejectedByPossessor: Boolean
)
