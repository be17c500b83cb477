package app.track

/**
 * The play/pause button: pauses what is playing, or resumes what is paused.
 */
interface ClickPlayPauseUseCase {

  fun resumePlayback()

  operator fun invoke() = resumePlayback()
}
