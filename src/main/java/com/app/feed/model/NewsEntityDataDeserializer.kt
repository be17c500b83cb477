/*
 * Reads a NewsEntityData from a JSON object in which "src" is optional. A non-object input fails.
 * A present "src" is read as a string. An absent key keeps the default. A failure message is
 * thrown as JsonParseException.
 */
package com.app.feed.model

import app.feed.model.*
import app.result.nullableToResult
import arrow.core.computations.either
import arrow.core.identity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class NewsEntityDataDeserializer : JsonDeserializer<NewsEntityData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NewsEntityData {
        // Default used when the object has no "src" key; it is reassigned inside the block only
        // when the key exists.
        var src = ""
        return either.eager<String, NewsEntityData> {
            val jsonObject =
                nullableToResult(json?.asJsonObject) {
                    NewsEntityDataDeserializerHelper.notEntityDataMessage(json)
                }.bind()
            // The check runs only for a present key, so absence is not an error here, unlike the
            // fields in NewsDeserializer.
            jsonObject["src"]?.let {
                src = nullableToResult(it.asString) {
                    NewsEntityDataDeserializerHelper.missingSrcMessage(json)
                }.bind()
            }
            NewsEntityData(src)
        }.fold(
            { throw JsonParseException(it) },
            { identity(it) }
        )
    }

    companion object
}
