package app.support

/** Sends support messages with the device's report; the report is also what a mail app gets when sending fails. */
interface SupportSender : SupportRepository {

    fun getUserEmail2(): String

    fun buildDeviceInfo(sendFrom: String): String

    override fun getSavedEmail(): String = getUserEmail2()

    override fun getSubject(topic: String): String = buildDeviceInfo(topic)
}
