/*
 * Gson deserializer that builds a PostPresentation from a JSON object. Inside Arrow's eager either
 * block each required value goes through toResult and bind, so the first missing one ends the
 * block with its error message. Only "id" is required, while "imageUrl" and "message" stay null
 * when absent.
 */
package com.app.feed.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import arrow.core.computations.either.eager
import arrow.core.identity
import app.feed.model.PostId
import app.feed.model.PostImageUrl
import app.feed.model.PostMessage
import app.feed.model.PostPresentation
import app.result.toResult
import java.lang.reflect.Type

internal class PostPresentationJsonDeserializer : JsonDeserializer<PostPresentation> {

    /**
     * A failed block is folded into a JsonParseException carrying the error text, and a success is
     * returned unchanged through identity.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PostPresentation = eager {
        // A null element takes the not-a-post-presentation error path.
        val jsonObject = json?.asJsonObject.toResult { json.notPostPresentationError() }.bind()
        // A missing "id" key stops here with the missing-id message, before the optional fields
        // are read.
        val eitherId = jsonObject["id"]?.asLong.toResult { json.missingPostIdError() }.bind()
        // Absent optional keys give null, which skips the wrapper through let.
        val imageUrlString = jsonObject["imageUrl"]?.asString
        val messageString = jsonObject["message"]?.asString
        PostPresentation(
            id = PostId(eitherId),
            imageUrl = imageUrlString?.let(::PostImageUrl),
            message = messageString?.let(::PostMessage)
        )
    }.fold({ throw JsonParseException(it) }, ::identity)


    /**
     * The message starts with the element's JSON text, or "null" when the element is null.
     */
    private fun JsonElement?.notPostPresentationError(): String {
        return "${this?.toString()} - Is not a post presentation object"
    }

    private fun JsonElement?.missingPostIdError(): String {
        return "${this?.toString()} - Does not post presentation id"
    }


}
