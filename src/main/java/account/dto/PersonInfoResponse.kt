/*
 * Carries an account's profile, where phone, name and avatar may be null.
 */
package account.dto

data class PersonInfoResponse(
    val id: Long,
    val login: String,
    val email: String,
    val seenRewarded: Boolean,
    val phone:String?,
    val name:String?,
    val avatar:String?
)
