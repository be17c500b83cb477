package account.dto

import com.google.gson.annotations.SerializedName

/**
 * One of the person's open sessions, as the server lists them when the session limit is reached:
 * its id and the device and IP address it was opened from.
 */
data class Account(
    @SerializedName("id")
    val id: Long,
    @SerializedName("deviceName")
    val deviceName: String?,
    @SerializedName("ip")
    val ip: String?
)
