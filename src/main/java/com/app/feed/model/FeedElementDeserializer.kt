/*
 * Gson custom deserializer that turns one feed element JSON object into a FeedElement. It reads
 * the required id and type, chooses the presentation class from the type string, and hands the
 * nested elementPresentation object back to Gson's context. Every step runs inside an eager either
 * block, so the first missing field or failed nested parse stops the work with a message, and that
 * message is rethrown as JsonParseException.
 */
package com.app.feed.model

import app.feed.model.*
import app.result.nullableToResult
import app.result.runCatching
import arrow.core.computations.either
import arrow.core.identity
import arrow.core.left
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class FeedElementDeserializer : JsonDeserializer<FeedElement> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FeedElement {
        val feedElement = either.eager<String, FeedElement> {
            val jsonObject = json?.asJsonObject
                .nullableToResult { "$json - Is not a feed element object" }.bind()
            val id = jsonObject.get("id")?.asLong
                .nullableToResult { "$json - Feed element does not contain 'id'" }.bind()
            val typeString = jsonObject.get("type")?.asString
                .nullableToResult { "$json - Feed element does not contain 'type'" }.bind()
            // A type string that matches none of the three FeedElementType values becomes a Left
            // here, so parsing stops before valueOf is reached.
            val presentation = when (typeString) {
                FeedElementType.POST.value -> runCatching {
                    // If context is null, casting the null result to Post throws, and the failure
                    // is reported through mapLeft like any other parse error.
                    context?.deserialize<Post>(jsonObject.get("elementPresentation"), Post::class.java) as Post
                }.mapLeft { "Post contain error: ${it.message}" }
                FeedElementType.MUSICSET.value -> runCatching {
                    (context?.deserialize<MusicSetFeedDto>(jsonObject.get("elementPresentation"), MusicSetFeedDto::class.java) as MusicSetFeedDto)
                        .toMusicSetModel()
                }.mapLeft { "Musicset contain error: ${it.message}" }
                FeedElementType.NEWS.value -> runCatching {
                    context?.deserialize<News>(jsonObject.get("elementPresentation"), News::class.java) as News
                }.mapLeft { "News contain error: ${it.message}" }
                else -> "Unknown feed element type: $typeString".left()
            }.bind()
            val type = FeedElementType.valueOf(typeString.uppercase())
            FeedElement(elementPresentation = presentation, id = id, type = type)
        }
        // A Left message becomes a JsonParseException, and a Right is returned unchanged through
        // identity.
        return feedElement.fold({ throw JsonParseException(it) }, ::identity)
    }

    companion object
}
