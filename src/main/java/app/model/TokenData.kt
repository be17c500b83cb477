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
