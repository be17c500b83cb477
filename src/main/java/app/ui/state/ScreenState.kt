/*
 * Lists the singleton states a screen can be in, for exhaustive when checks.
 */
package app.ui.state

sealed class ScreenState {
    object Idle : ScreenState()
    object Loading : ScreenState()
    object Success : ScreenState()
    object Error : ScreenState()
    object Empty: ScreenState()
    object Closed: ScreenState()
}
