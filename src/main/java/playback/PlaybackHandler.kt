package playback

/**
 * Handles playback for the app; the application graph hands App one at start.
 */
interface PlaybackHandler
