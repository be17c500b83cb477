package playback

/**
 * Handles the playback's audio focus; the application graph hands App one at start.
 */
interface AudioFocusHandler
