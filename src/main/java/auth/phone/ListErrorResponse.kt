package auth.phone

import account.dto.Account
import com.google.gson.annotations.SerializedName

/**
 * Error body of a refused log-in when the session limit is reached: the message and the open
 * sessions, from which the user picks those to close.
 */
class ListErrorResponse(
    @SerializedName("message")
    private val message: String?,
    @SerializedName("details")
    private val details: List<Account>?
) {
    fun message(): String = message.orEmpty()

    fun details(): List<Account> = details.orEmpty()
}
