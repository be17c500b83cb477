/*
 * Gson reply to a verification code request, holding only retryInterval, which alone drives
 * equality, hash and string form.
 */
package auth2

import com.google.gson.annotations.SerializedName

class PhoneVerificationCodeResponse {

    /**
     * Stays 0 when the JSON omits the key. Gson sets it by reflection despite the private setter.
     */
    @SerializedName("retryInterval")
    var retryInterval: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVerificationCodeResponse) return false
        return retryInterval == other.retryInterval
    }

    override fun hashCode(): Int {
        return retryInterval.hashCode()
    }

    override fun toString(): String {
        return "PhoneVerificationCodeResponse(retryInterval=$retryInterval)"
    }
}
