/*
 * Five screen states derived by PremiumPresenter; each maps to exactly one PremiumView call.
 */
package premium.presentation

sealed interface PremiumState {
    object LoadingState : PremiumState
    object SubscribedState : PremiumState
    object InvalidState : PremiumState
    object FreeState : PremiumState
    object ExpiredState : PremiumState
}
