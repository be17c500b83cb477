/*
 * Gson model of one phone code entry, where SerializedName maps each property to the JSON key of
 * the same name.
 */
package auth3

import com.google.gson.annotations.SerializedName

data class PhoneCodeResponse(
    @SerializedName("title")
    var title: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("letter")
    var letter: String,
    @SerializedName("numberLength")
    var numberLength: Int,
    @SerializedName("flagImage")
    var flagImage: String
)
