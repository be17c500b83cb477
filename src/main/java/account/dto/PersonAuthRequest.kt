package account.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of a log-in by login (e-mail) and password.
 */
data class PersonAuthRequest(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("deviceId")
    val deviceId: DeviceId
)
