/*
 * Sends a support message. sendMessage stores the user's email and returns a Completable built
 * from SendMessageOnSubscribe. The companion's createMessageRequest builds the device report and a
 * Completable from CreateMessageOnSubscribe, and sendSupportMessage posts the email, report and
 * problem text through ApiService.sendFeedback. buildDeviceInfo fills a text template with OS,
 * device, app, network, install source and sender details. It then appends the purchase state read
 * from AppPreferences and, when a tracker exists, the analytics log identifier.
 */
package app.support

import analytics2.EventLogger
import android.content.Context
import android.os.Build
import app.cipher.AppPreferences
import app.extensions.getApp
import app.network2.ApiService
import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.billing2.ProductType
import app.registration.EmailPreferences
import app.logging3.StringUtils
import com.app.App
import mr.a_2 as Completable
import mr.b_2 as CompletableEmitter
import mr.e_2 as CompletableSource
import java.io.IOException
import java.util.Locale

class SupportEmailSender(
    private val emailPreferences: EmailPreferences,
    private val mailApi: ApiService,
    private val eventLogger: EventLogger,
    private val context: Context
) : SupportSender {

    /**
     * Has eight %s placeholders, filled in order by the eight values in buildDeviceInfo. Adding a
     * line here needs a matching argument at the same position.
     */
    private val supportMessageTemplate = " OS API Level: %s\n Model (and Manufacturer): %s(%s)\n App version: %s\n Internet type: %s\n Operator name: %s\n Installed from: %s\n Send from: %s"

    override fun getUserEmail2(): String {
        return emailPreferences.getUserEmail()
    }

    override fun buildDeviceInfo(sendFrom: String): String {
        // The app version is a fixed literal, not read from the installed package.
        val string = String.format(
            Locale.getDefault(),
            supportMessageTemplate,
            Build.VERSION.SDK_INT,
            Build.MODEL,
            Build.MANUFACTURER,
            "11.8.5",
            StringUtils.getInternetType(),
            StringUtils.getOperatorName(),
            App.getInstallSource(),
            sendFrom
        )
        // Each stored int is used as an index into its enum's values(). A stored value outside 0
        // to size minus one throws ArrayIndexOutOfBoundsException; a subscription type of 1, for
        // example, picks ProductType.values()[1].
        val productSpecifications = ProductSpecifications(
            ProductType.values()[AppPreferences.getSubscriptionType(context)],
            ProductState.values()[AppPreferences.getDefaultCode(context)],
            ProductSource.values()[AppPreferences.getSubscriptionSource(context)]
        )
        var deviceInfo = "$string\n purchaseInfo: $productSpecifications"
        val analyticsTracker = context.getApp().getAnalyticsTracker()
        // Without a tracker the report has no Log identify part. With one, the identifier is
        // appended on the same line and the tracker is flushed afterwards.
        if (analyticsTracker != null) {
            val logIdentify = analyticsTracker.getLogIdentify()
            deviceInfo = "$deviceInfo Log identify: $logIdentify"
            analyticsTracker.flush()
        }
        return deviceInfo
    }

    override fun sendMessage(mail: String, message: String, sendFrom: String): Completable {
        // The email is saved before the Completable is built, so it is kept even if sending later
        // fails or is never subscribed.
        emailPreferences.setUserEmail(mail)
        return Completable.k(SendMessageOnSubscribe(this, sendFrom, mail, message))
            .C(`is`.a_2.b())
            .observeOn(pr.a_2.a())
    }

    @Throws(IOException::class)
    private fun createMessageObservable(deviceInfo: String, email: String, problem: String): Completable {
        return Completable.create(CreateMessageOnSubscribe(this, email, deviceInfo, problem))
    }

    companion object {
        @Throws(IOException::class)
        fun createMessageRequest(
            supportEmailSender: SupportEmailSender,
            sendFrom: String,
            mail: String,
            message: String
        ): CompletableSource {
            return buildAndCreateMessage(supportEmailSender, sendFrom, mail, message)
        }

        fun sendSupportMessage(
            supportEmailSender: SupportEmailSender,
            email: String,
            deviceInfo: String,
            problem: String,
            e: CompletableEmitter
        ) {
            executeSendMessage(supportEmailSender, email, deviceInfo, problem, e)
        }

        @Throws(IOException::class)
        private fun buildAndCreateMessage(
            supportEmailSender: SupportEmailSender,
            sendFrom: String,
            mail: String,
            message: String
        ): CompletableSource {
            return supportEmailSender.createMessageObservable(
                supportEmailSender.buildDeviceInfo(sendFrom),
                mail,
                message
            )
        }

        private fun executeSendMessage(
            supportEmailSender: SupportEmailSender,
            email: String,
            deviceInfo: String,
            problem: String,
            e: CompletableEmitter
        ) {
            // execute() runs the request synchronously on the calling thread and returns the
            // response.
            try {
                val body = supportEmailSender.mailApi.sendFeedback(email, deviceInfo, problem)
                    .execute()
                // A response that arrives but is not successful is reported as a bare Throwable
                // carrying no message or status code.
                if (!body.isSuccessful) {
                    e.onError(Throwable())
                } else {
                    // The support event is logged only after a successful response, before
                    // completion is signalled.
                    supportEmailSender.eventLogger.logEvent("send_support")
                    e.onComplete()
                }
            } catch (ex: Exception) {
                // An exception raised after the emitter is disposed is dropped here instead of
                // being delivered.
                if (!e.isDisposed()) {
                    e.onError(ex)
                }
            }
        }
    }
}
