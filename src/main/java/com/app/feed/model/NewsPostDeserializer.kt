/*
 * Turns a Gson JSON object into a NewsPost inside an eager Either block, where each bind stops at
 * the first missing field and keeps its message as the left String. That message is rethrown as a
 * JsonParseException at the end. The content object is handed to the context as NewsInnerContent.
 * Each reference in "tracks" is matched by id against "internalTracks", and each match is
 * deserialized as a Track.
 */
package com.app.feed.model

import arrow.core.Either
import arrow.core.computations.either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.either.bifunctor.mapLeft
import arrow.core.extensions.list.traverse.sequence
import arrow.core.fix
import arrow.core.identity
import com.app.Track
import com.app.util.either.EitherFactory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class NewsPostDeserializer : JsonDeserializer<NewsPost> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NewsPost {
        val newsPost = either.eager<String, NewsPost> {
            val newsPostObject = EitherFactory.fromNullable(json?.asJsonObject) { "${json?.toString()} - is not a NewsPost object" }.bind()
            val id = EitherFactory.fromNullable(newsPostObject.get("_id")?.asString) { "${json?.toString()} - NewsPost doesn't contain '_id'"}.bind()
            val contentJson = newsPostObject.get("contentJson")
            // This cast is not wrapped in an Either, so a null or mismatched result throws here
            // directly instead of becoming a left message.
            val contentInner = context?.deserialize<Any>(contentJson?.asJsonObject, NewsInnerContent::class.java) as NewsInnerContent
            val imagePreview = EitherFactory.fromNullable(newsPostObject.get("imagePreview")?.asString) { "${json?.toString()} - NewsPost doesn't contain 'imagePreview'"}.bind()
            val title = EitherFactory.fromNullable(newsPostObject.get("title")?.asString) { "${json?.toString()} - NewsPost doesn't contain 'title'"}.bind()

            val internalTracksElement = newsPostObject.get("internalTracks")
            val internalTracks = EitherFactory.fromNullable(internalTracksElement?.asJsonArray) { "${json?.toString()} - NewsPost doesn't contain 'internalTracks'"}.bind()

            val tracksElement = newsPostObject.get("tracks")
            val tracks = EitherFactory.fromNullable(tracksElement?.asJsonArray) { "${json?.toString()} - NewsPost doesn't contain 'tracks"}.bind()

            // Resolve each track reference to its full entry in internalTracks by id
            val tracksList = tracks.map { track ->
                val trackId = track.asJsonObject.get("trackId").asLong
                // Only the first entry with a matching id is used, and unmatched references become
                // null and are dropped. For example, trackIds 5 and 9 against internal ids [5]
                // yield one track.
                internalTracks.find { it.asJsonObject.get("id").asLong == trackId }
            }.filterNotNull()

            // Each deserialization is caught into an Either, and sequence folds the list into one
            // Either that fails with the first exception's message.
            val tracksReal = tracksList.map { trackJson -> EitherFactory.catching { context.deserialize<Any>(trackJson, Track::class.java) as Track } }
                .sequence(Either.applicative<Throwable>())
                .mapLeft { e: Throwable -> "one of track objects for NewsPost contain error: ${e.message}" }
                .fix()
                .bind()
                .fix()

            NewsPost(id, imagePreview, title, contentInner, tracksReal)
        }
        // A left message becomes a JsonParseException, and a right NewsPost is returned unchanged
        // through identity.
        return newsPost.fold({
                left -> throw JsonParseException(left)
            }, ::identity)
    }
}
