/*
 * A closed set of outcomes a push source reports: a token, a message, nothing, or errors.
 */
package push.state

import app.error.AppError
import com.vk.push.common.messaging.RemoteMessage

internal sealed class PushState {
    class TokenReceived(val token: String) : PushState()
    class MessageReceived(val message: RemoteMessage) : PushState()
    object Empty : PushState()
    class ErrorsReceived(val errors: List<AppError>) : PushState()
}
