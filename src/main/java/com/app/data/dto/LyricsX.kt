/*
 * One lyric entry, with a numeric id, an integer type code and its text.
 */
package com.app.data.dto

data class LyricsX(
    val id: Int,
    val lyricType: Int,
    val text: String
)
