/*
 * Builds a FeedPostPresentation from a JSON object in which a numeric "id" is required, while
 * "imageUrl" and "message" are optional strings. Each optional string is wrapped in its value type
 * only when present. A failed required step becomes a String Left inside an eager either block and
 * is rethrown as JsonParseException.
 */
package com.app.feed.model

import arrow.core.Either
import arrow.core.computations.either
import com.app.util.result.fromNullable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class FeedPostPresentationJsonDeserializer : JsonDeserializer<FeedPostPresentation> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): FeedPostPresentation {
        val result = either.eager<String, FeedPostPresentation> {
            val presentationJsonObject = fromNullable(json?.asJsonObject) {
                "$json - is not a MusicSetPostPresentation object"
            }.bind()
            // Only a missing "id" key gives this Left; a present value that asLong cannot read
            // throws from asLong itself.
            val presentationId = fromNullable(presentationJsonObject.get(ID_PROPERTY)?.asLong) {
                "$json - does not MusicSetPostPresentation id"
            }.bind()
            // takeUnless treats an explicit JSON null like a missing key, so {"id": 5} and {"id":
            // 5, "imageUrl": null} both give id 5 with no image.
            val imageUrl = presentationJsonObject.get(IMAGE_URL_PROPERTY)?.takeUnless { it.isJsonNull }?.asString
            val message = presentationJsonObject.get(MESSAGE_PROPERTY)?.takeUnless { it.isJsonNull }?.asString

            FeedPostPresentation(
                id = PresentationId(presentationId),
                imageUrl = imageUrl?.let(::PresentationImageUrl),
                message = message?.let(::PresentationMessage)
            )
        }
        // Gson callers see a failure only as this JsonParseException, whose text is the message
        // built above.
        return when (result) {
            is Either.Right -> result.b
            is Either.Left -> throw JsonParseException(result.a)
        }
    }

    companion object {
        private const val ID_PROPERTY = "id"
        private const val IMAGE_URL_PROPERTY = "imageUrl"
        private const val MESSAGE_PROPERTY = "message"
    }
}
