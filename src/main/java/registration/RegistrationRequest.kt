package registration

import com.google.gson.annotations.SerializedName

/**
 * Body of an e-mail registration: whether the user accepted the terms, the login (e-mail), the
 * display name and the password.
 */
data class RegistrationRequest(
    @SerializedName("access")
    val access: Boolean,
    @SerializedName("login")
    val login: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("password")
    val password: String
)
