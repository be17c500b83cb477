/*
 * Builds a Post from a JSON object holding a "tracks" array and a "postPresentation" member. The
 * presentation is read through the Gson context, and each track is read as TrackDto and converted
 * with toFullTrack. Each failure becomes a String message, which deserialize rethrows as
 * JsonParseException, so Gson reports a single exception type.
 */
package com.app.feed.model

import app.feed.model.*
import app.mapper.toFullTrack
import app.result.nullableToResult
import app.result.runCatching
import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.either.bifunctor.mapLeft
import arrow.core.extensions.list.traverse.sequence
import arrow.core.fix
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import core.either.EagerEither
import java.lang.reflect.Type
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto

class PostDeserializer : JsonDeserializer<Post> {

	companion object {}

	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Post {
		val either = EagerEither.eager<String, Post> {
			nullableToResult(json?.asJsonObject, { notPostMessage(json) }).bind().let { js ->
				val tracks = nullableToResult(js["tracks"]?.asJsonArray) { describeMissingTracks(json) }.bind()
				// Exceptions from the presentation are caught, and their message is wrapped again
				// as a String Left so it matches the error type of the enclosing block.
				val pp = runCatching { deserializePresentation(context, js) }
				val postPresentation = when (pp) {
					is Either.Right -> Either.Right(pp.b)
					is Either.Left -> Either.Left("Post presentation contains error: ${pp.a.message}")
				}.bind()
				// sequence yields Right with all tracks in array order, or the Left of a failing
				// track. For example, two tracks where the second throws give that track's
				// message.
				val postTracks = tracks.toList().map {
					runCatching { deserializeTrack(context, it) }
				}.sequence(Either.applicative<Throwable>()).mapLeft {
					describeTrackError(it)
				}.bind().fix()
				Post(postPresentation, postTracks)
			}
		}

		return when (either) {
			is Either.Right -> {
				return either.b
			}
			is Either.Left -> throw JsonParseException(either.a)
		}
	}

	private fun notPostMessage(json: JsonElement?) = "${json?.toString()} - Is not a post object"

	private fun describeMissingTracks(json: JsonElement?) = "${json?.toString()} - Does not contain tracks for post"

	private fun describeTrackError(error: Throwable) = "One of track objects for post contain error: ${error.message}"

	private fun deserializeTrack(context: JsonDeserializationContext?, el: JsonElement): Track {
		// The conversion to the full Track happens inside this call, so runCatching also catches
		// toFullTrack errors.
		return (context?.deserialize<TrackDto>(el, TrackDto::class.java) as TrackDto).toFullTrack()
	}

	private fun deserializePresentation(context: JsonDeserializationContext?, js: JsonObject): PostPresentation {
		return context?.deserialize<PostPresentation>(js["postPresentation"], PostPresentation::class.java) as PostPresentation
	}

}
