/*
 * Supplies the error texts that NewsDeserializer reports, each starting with the offending JSON,
 * and converts one track element into a Track.
 */
package com.app.feed.model

import app.mapper.toFullTrack
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto

internal object NewsDeserializerHelper {

    /**
     * A null json prints as "null" in the message, because the safe call yields null inside the
     * template.
     */
    fun notNewsMessage(json: JsonElement?): String =
        "${json?.toString()} - Is not a news object"

    fun missingIdMessage(json: JsonElement?): String =
        "${json?.toString()} - News doesn't contain '_id'"

    fun missingImagePreviewMessage(json: JsonElement?): String =
        "${json?.toString()} - News doesn't contain 'imagePreview'"

    fun missingTitleMessage(json: JsonElement?): String =
        "${json?.toString()} - News doesn't contain 'title'"

    fun missingInternalTracksMessage(json: JsonElement?): String =
        "${json?.toString()} - News doesn't contain 'internalTracks'"

    fun missingTracksMessage(json: JsonElement?): String =
        "${json?.toString()} - News doesn't contain 'tracks"

    /**
     * Needs a non-null context, since !! throws otherwise. The element is read as TrackDto and
     * mapped with toFullTrack. Exceptions thrown here are caught by the caller's tryToResult.
     */
    fun toTrack(context: JsonDeserializationContext?, element: JsonElement?): Track {
        return (context!!.deserialize<TrackDto>(element, TrackDto::class.java) as TrackDto).toFullTrack()
    }

    /**
     * Only the exception's message is kept, so an exception without one shows as "null".
     */
    fun trackErrorMessage(e: Throwable): String =
        "One of track objects for News contain error: ${e.message}"

}
