/*
 * Converts one Gson element into a Track inside an Outcome chain. A null element becomes a failure
 * message, and an object is re-serialized into an org.json JSONObject for TrackParser. Any failure
 * ends as a JsonParseException, which Gson passes to its caller.
 */
package com.app.api.network.response

import com.app.Track
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import org.json.JSONObject
import outcome.Outcome
import outcome.OutcomeValues
import outcomebuilder.OutcomeBuilder
import outcomeutils.OutcomeUtils
import parsing.TrackParser

class TrackDeserializer : JsonDeserializer<Track> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Track {

        val result = OutcomeBuilder.build {

            val kotlinJson = OutcomeUtils.fromNullable(json?.asJsonObject) {
                "${json?.toString()} - is not a Track object"
            }.bind()

            // Exceptions thrown while parsing become a Failure, which the when below rewraps with
            // a prefixed message before bind() hands it on.
            val track = OutcomeUtils.catching {
                TrackParser.parse(JSONObject(kotlinJson.toString()))
            }

            when (track) {
                is Outcome.Success -> Outcome.Success(track.value)
                is Outcome.Failure -> Outcome.Failure("track item json contain error: ${track.value.message}")
            }.bind()
        }

        return when (result) {
            is Outcome.Success -> OutcomeValues.unwrap(result.value)
            is Outcome.Failure -> throw JsonParseException(result.value)
        }

    }

}
