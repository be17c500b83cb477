/*
 * Gson model whose info array holds PhoneCodeResponse entries.
 */
package auth3

import com.google.gson.annotations.SerializedName

data class PhoneCodeList(
    @SerializedName("info")
    var info: List<PhoneCodeResponse>
)
