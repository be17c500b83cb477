/*
 * Holds a tag's numeric id and name, and data-class equality compares both fields.
 */
package com.app.data.dto

data class TrackContentTag(
    val id: Int,
    val name: String,
)
