/*
 * Gson body for a phone binding, with fields serialized as "phone" and "code".
 */
package auth.phone

import app.auth.credentials.toFullNumber
import com.google.gson.annotations.SerializedName

@Suppress("unused")
internal data class PhoneBindRequestJson private constructor(
    @SerializedName("phone") private val phone: String,
    @SerializedName("code") private val code: String,
) {
    companion object {
        /**
         * The constructor is private, so create is the only way in; it converts the phone to its
         * full number string.
         */
        fun create(req: PhoneBindRequest): PhoneBindRequestJson =
            PhoneBindRequestJson(
                phone = req.phone.toFullNumber(),
                code = req.smsCode.code
            )
    }
}
