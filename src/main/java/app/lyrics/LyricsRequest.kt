package app.lyrics

/** The ids of the lyrics to fetch in one request. */
data class LyricsRequest(val ids: List<Long>)
