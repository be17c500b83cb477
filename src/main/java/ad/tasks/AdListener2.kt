package ad.tasks

/**
 * Callback of an [AdPresenter]; cleared by passing null to setCallback.
 */
interface AdListener2
