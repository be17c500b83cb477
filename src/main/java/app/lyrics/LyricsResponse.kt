package app.lyrics

import lyrics.LyricItem

/** The lyrics found for a track or for a list of ids. */
data class LyricsResponse(val lyrics: List<LyricItem>)
