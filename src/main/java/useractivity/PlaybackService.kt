package useractivity

/**
 * A job the main screen starts once (the periodic sending of user activity events).
 */
fun interface PlaybackService {
    operator fun invoke()
}
