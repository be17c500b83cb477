package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TokenData @JvmOverloads constructor(
    @Expose
    @SerializedName("token")
    val accessToken: String,
    @Expose
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @Expose
    @SerializedName("tokenExpirationStatus")
    val tokenExpirationStatus: Int = 0
) {

    /** [accessToken] under the name the token provider reads. */
    val token: String
        get() = accessToken

    /** [tokenExpirationStatus]: 0 while the token is good, 1 once it has expired or is missing. */
    val status: Int
        get() = tokenExpirationStatus

    companion object {
        /**
         * EMPTY has a blank access token, no refresh token and status 1, unlike the default of 0.
         */
        @JvmField
        val EMPTY = TokenData(
            accessToken = "",
            refreshToken = null,
            tokenExpirationStatus = 1
        )
    }

    override fun toString(): String {
        return "access_token: $accessToken\nrefresh_token: $refreshToken"
    }
}
