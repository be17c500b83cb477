package validation

/**
 * A playlist change that can't be saved. count is the reason's code: 0 means the playlist has no
 * name (and, on the detail screen, nothing to show).
 */
class PlaylistValidationException(val count: Int) : RuntimeException("playlist validation failed: $count")
