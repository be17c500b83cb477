/*
 * Turns a JSON object into a MusicSetPost by handing its "postPresentation" field and each element
 * of its "tracks" array to the Gson context, then assembling the results. All steps run inside an
 * eager either block, so the first step that yields a Left stops the rest and carries a String
 * message out. The final when turns that message into a JsonParseException, so callers get either
 * a complete post or an exception.
 */
package com.app.feed.model

import arrow.core.Either
import arrow.core.computations.either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.either.bifunctor.mapLeft
import arrow.core.extensions.list.traverse.sequence
import arrow.core.fix
import com.app.Track
import com.app.util.result.fromNullable
import com.app.util.result.tryEither
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class FeedPostDeserializer : JsonDeserializer<MusicSetPost> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): MusicSetPost {
        val result = either.eager<String, MusicSetPost> {
            val musicSet = fromNullable(json?.asJsonObject) {
                "$json - is not a MusicSetPost object"
            }.bind()
            // A missing context or a null result makes the cast throw inside the tryEither lambda,
            // and the resulting Left is reported with that exception's message.
            val presentation = tryEither {
                context?.deserialize<FeedPostPresentation>(
                    musicSet[FEED_POST_PRESENTATION_PROPERTY],
                    FeedPostPresentation::class.java
                ) as FeedPostPresentation
            }.mapLeft { errorMessage -> "musicset post presentation contains error: ${errorMessage.message}" }
                .bind()
            // Only a missing "tracks" key produces this Left; an empty array passes and yields a
            // post with an empty track list.
            val tracksJson = fromNullable(musicSet.get(MUSIC_SETS_PROPERTY)?.asJsonArray) {
                "$json - does not contain tracks for MusicSetPost"
            }.bind()
            // Every track is parsed separately; the first failure turns the whole list into an error
            val tracks = tracksJson.filterNotNull()
                .map { trackJson ->
                    tryEither { context?.deserialize<Track>(trackJson, Track::class.java) as Track }
                }
                .sequence(Either.applicative<Throwable>())
                .mapLeft { e -> "one of track objects for MusicSetPost contain error: ${e.message}" }
                .bind()
                .fix()
            MusicSetPost(
                musicSetPostPresentation = presentation,
                tracks = tracks
            )
        }
        // The Left holds the message from whichever step failed first, for example "one of track
        // objects for MusicSetPost contain error: ...", and it becomes the exception text.
        return when (result) {
            is Either.Right -> result.b
            is Either.Left -> throw JsonParseException(result.a)
        }
    }

    companion object {
        /**
         * JSON key of the array whose elements are each deserialized as Track.
         */
        private const val MUSIC_SETS_PROPERTY = "tracks"
        private const val FEED_POST_PRESENTATION_PROPERTY = "postPresentation"
    }
}
