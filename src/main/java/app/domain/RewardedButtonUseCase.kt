package app.domain

/**
 * Whether the constraint dialog offers listening after a rewarded video.
 */
fun interface RewardedButtonUseCase {
    operator fun invoke(): Boolean
}
