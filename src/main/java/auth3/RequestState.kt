/*
 * Three singleton states of a request: pending, sent or idle.
 */
package auth3

sealed class RequestState {
    object Pending : RequestState()
    object Sent : RequestState()
    object Idle : RequestState()
}
