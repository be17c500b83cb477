/*
 * Turns a Gson JSON object into a News, reading each required field in a fixed order inside an
 * Arrow either block. A missing field becomes a Left carrying a message from
 * NewsDeserializerHelper. Tracks are found by matching each key in "tracks" against the
 * "internalTracks" array. Each matched element then goes through the helper's toTrack. Any Left
 * ends up as a JsonParseException thrown to Gson.
 */
package com.app.feed.model

import app.feed.model.*
import app.result.nullableToResult
import app.result.tryToResult
import arrow.core.Either
import arrow.core.computations.either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.either.bifunctor.mapLeft
import arrow.core.extensions.list.traverse.sequence
import arrow.core.fix
import arrow.core.identity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class NewsDeserializer : JsonDeserializer<News> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): News {
        // Each bind leaves the block at the first absent field, so the error names only that field
        // and the fields after it are never read.
        return either.eager<String, News> {
            val newsObject = nullableToResult(json?.asJsonObject) {
                NewsDeserializerHelper.notNewsMessage(json)
            }.bind()
            val newsId = nullableToResult(newsObject["_id"]?.asString) {
                NewsDeserializerHelper.missingIdMessage(json)
            }.bind()
            // contentJson is parsed through the Gson context as NewsInnerContent; a null context
            // or a missing key both give the inline message.
            val newsInnerContent = nullableToResult(
                context?.deserialize<NewsInnerContent>(
                    newsObject["contentJson"]?.asJsonObject,
                    NewsInnerContent::class.java
                )
            ) {
                "News has no contentJson: $json"
            }.bind()
            val newsImagePreview = nullableToResult(newsObject["imagePreview"]?.asString) {
                NewsDeserializerHelper.missingImagePreviewMessage(json)
            }.bind()
            val newsTitle = nullableToResult(newsObject["title"]?.asString) {
                NewsDeserializerHelper.missingTitleMessage(json)
            }.bind()
            val newsInternalTracks = nullableToResult(newsObject["internalTracks"]?.asJsonArray) {
                NewsDeserializerHelper.missingInternalTracksMessage(json)
            }.bind()
            val newsTrackKeys = nullableToResult(newsObject["tracks"]?.asJsonArray) {
                NewsDeserializerHelper.missingTracksMessage(json)
            }.bind()

            // Each track key refers to an internal track by its id
            val tracks = newsTrackKeys
                .map { trackKey ->
                    val trackId = trackKey.asJsonObject["trackId"].asLong
                    // Takes the first internal track whose id equals the key's trackId, e.g. key
                    // {trackId:7} with internalTracks [{id:3},{id:7}] picks the second; the result
                    // follows the order of "tracks".
                    newsInternalTracks.find { it.asJsonObject["id"].asLong == trackId }
                }
                .toList()
                .map {
                    // tryToResult turns an exception from toTrack into a Left. sequence then
                    // yields a Right list only if every item is Right, otherwise the Left, whose
                    // Throwable becomes the trackErrorMessage text.
                    tryToResult { NewsDeserializerHelper.toTrack(context, it) }
                }
                .sequence(Either.applicative())
                .mapLeft { NewsDeserializerHelper.trackErrorMessage(it) }
                .bind()
                .fix()

            News(
                id = newsId,
                imagePreview = newsImagePreview,
                title = newsTitle,
                contentJson = newsInnerContent,
                tracks = tracks
            )
        }.fold({
            // The collected String message becomes the JsonParseException that Gson expects from a
            // failed deserializer.
            throw JsonParseException(it)
        }, {
            identity(it)
        })
    }
}
