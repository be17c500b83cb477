/*
 * Fixed set of stateless authentication events, each a singleton object, so they compare by
 * identity and can be matched exhaustively.
 */
package auth3

sealed class AuthEvent {
    object Start : AuthEvent()
    object Submit : AuthEvent()
    object Resend : AuthEvent()
    object Cancel : AuthEvent()
    object Retry : AuthEvent()
    object Back : AuthEvent()
    object Dismiss : AuthEvent()
    object Reset : AuthEvent()
    object Verify : AuthEvent()
    object Skip : AuthEvent()
}
