package account.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that closes the chosen sessions.
 */
data class ClearSessionsRequest(
    @SerializedName("sessions")
    val sessions: List<Account>
)
