/*
 * Gson deserializer for one page of tracks. The raw element is checked with JsonValidator, then
 * copied into an org.json JSONObject. That object is read for paging data, an optional track array
 * and an optional genre id, and all three go into a single Tracks value.
 */
package com.app.api.network.response

import com.app.Track
import com.app.model.Tracks
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import data.JsonValidator
import data.PageList
import java.lang.reflect.Type
import logging.Logger
import org.json.JSONObject
import paging.PageListParser
import parsing.TrackParser

class TracksDeserializer : JsonDeserializer<Tracks> {

    private fun parseTracks(json: JSONObject): Tracks {
        val pageList = PageListParser.parse(PageList(), json)

        val trackList = mutableListOf<Track>()
        if (json.has("tracks")) {
            val JSONArrayTrackList = json.getJSONArray("tracks")
            Logger.log(
                "ZTrackListTask",
                "tracks.length() - " + JSONArrayTrackList.length()
            )
            val JSONTrackListLength: Int = JSONArrayTrackList.length()
            // Entries that TrackParser returns null for are skipped, so a three-item array with
            // one bad entry yields two tracks. A missing tracks key gives an empty list.
            for (i in 0 until JSONTrackListLength) {
                TrackParser.parse(JSONArrayTrackList.getJSONObject(i))?.let {
                    trackList.add(it)
                }
            }
        }


        // An absent genreId is stored as -1.
        val genreId = if (json.has("genreId")) json.getLong("genreId")
        else -1L

        return Tracks(trackList, pageList, genreId)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Tracks {

        // The lambda throws instead of returning a message, so invalid input surfaces as
        // JsonParseException rather than IllegalArgumentException. A null element is checked as
        // the text "null".
        require(
            JsonValidator.isValid(json.toString())
        ) {
            throw JsonParseException("Tracks parse error")
        }

        return parseTracks(
            JSONObject(json!!.asJsonObject.toString())
        )

    }

}
