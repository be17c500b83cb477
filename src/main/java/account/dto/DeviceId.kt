package account.dto

import com.google.gson.annotations.SerializedName

/**
 * The device an account request comes from: its encoded id and a readable description
 * (manufacturer and model).
 */
data class DeviceId(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
