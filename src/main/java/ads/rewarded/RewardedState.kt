package ads.rewarded

/**
 * Where a rewarded video request stands: loading, watched to the end, failed, or given up.
 */
enum class RewardedState {
    LOADING,
    COMPLETE,
    ERROR,
    CANCEL,
}
