package model

/**
 * The signed-in person as the server gives it. [EMPTY] (also [NOT_AUTHORIZED], [empty]) is the one
 * shared instance meaning "nobody is signed in"; callers compare against it by identity.
 */
data class PersonInfo(
    val userId: Long,
    val login: String,
    val email: String,
    val name: String,
    val seenRewarded: Boolean,
    val phone: String?,
    val avatar: String?
) {

    /** The name shown for the person: the name, else the login, else the e-mail. */
    val displayName: String
        get() = name.ifBlank { login.ifBlank { email } }

    fun isAuthorized(): Boolean = this !== EMPTY

    companion object {
        @JvmField
        val EMPTY = PersonInfo(0L, "", "", "", false, null, null)

        @JvmField
        val NOT_AUTHORIZED = EMPTY

        @JvmStatic
        fun empty(): PersonInfo = EMPTY
    }
}
