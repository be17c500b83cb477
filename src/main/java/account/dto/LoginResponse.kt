package account.dto

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a log-in or a registration: the person's access and refresh tokens and
 * their person info.
 */
data class LoginResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("personInfo")
    val personInfo: PersonInfoResponse
)
