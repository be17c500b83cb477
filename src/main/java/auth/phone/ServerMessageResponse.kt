package auth.phone

import com.google.gson.annotations.SerializedName

/**
 * Error body that carries a message for the user, with its title.
 */
class ServerMessageResponse(
    @SerializedName("title")
    private val title: String?,
    @SerializedName("message")
    private val message: String?
) {
    fun title(): String = title.orEmpty()

    fun message(): String = message.orEmpty()
}
