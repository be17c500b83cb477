/*
 * Request body, serialized by Gson, carrying phone, password and a device id.
 */
package account.dto

import com.google.gson.annotations.SerializedName

data class PersonPhoneAuthRequest(
    @SerializedName("phone")
    val phone:String,
    @SerializedName("password")
    val password:String,
    @SerializedName("deviceId")
    val deviceId: DeviceId
)
