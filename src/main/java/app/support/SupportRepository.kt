package app.support

import mr.a_2 as Completable

/** What the support screen's presenter sends a message through. */
interface SupportRepository {

    /** Sends [message] from [email] about [topic]. */
    fun sendMessage(mail: String, message: String, sendFrom: String): Completable

    /** The text the screen hands on to a mail app when sending fails. */
    fun getSubject(topic: String): String

    /** The e-mail address the user last sent from, or "". */
    fun getSavedEmail(): String
}
