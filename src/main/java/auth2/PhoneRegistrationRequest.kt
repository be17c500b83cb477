/*
 * Gson request body for phone registration, sending each private field under the JSON key named in
 * its SerializedName.
 */
package auth2

import account.dto.DeviceId
import com.google.gson.annotations.SerializedName

data class PhoneRegistrationRequest(
    @SerializedName("phone") private val phoneNumber: String,
    @SerializedName("code") private val phoneVerificationCode: String,
    @SerializedName("name") private val userName: String,
    @SerializedName("password") private val password: String,
    @SerializedName("deviceId") private val deviceId: DeviceId
)
