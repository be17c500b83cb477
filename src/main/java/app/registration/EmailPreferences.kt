package app.registration

import android.content.Context

/** The e-mail address the user last gave, kept in the app's preferences. */
class EmailPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("email_preferences", Context.MODE_PRIVATE)

    fun getUserEmail(): String = preferences.getString(KEY_USER_EMAIL, "") ?: ""

    fun setUserEmail(email: String) {
        preferences.edit().putString(KEY_USER_EMAIL, email).apply()
    }

    private companion object {
        const val KEY_USER_EMAIL = "user_email"
    }
}
