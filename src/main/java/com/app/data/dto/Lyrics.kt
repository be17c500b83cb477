/*
 * Pairs a list of lyric entries with a parallel list of plain strings.
 */
package com.app.data.dto

data class Lyrics(
    val lyricsList: MutableList<LyricsX>,
    val original: MutableList<String>
)
