/*
 * Wraps a track's content tags and exposes them as plain strings.
 */
package com.app.data.dto

data class Explicit(
    val trackContentTags: List<TrackContentTag>
){
    /**
     * Returns each tag's name in list order; an empty tag list gives an empty list.
     */
    fun toListString(): List<String> {
        val list = mutableListOf<String>()
        trackContentTags.forEach {
            list.add(it.name)
        }
        return list
    }
}
