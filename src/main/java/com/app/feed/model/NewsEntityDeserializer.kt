/*
 * Turns a JSON object holding a string "type" and an object "data" into a NewsEntity, and passes
 * "data" to the Gson context to read as NewsEntityData. Each lookup gives an Either whose Left is
 * one of the private message strings. A Left outcome is rethrown as JsonParseException, so Gson
 * callers see that one exception type for these cases.
 */
package com.app.feed.model

import app.feed.model.*
import app.result.nullableToResult
import arrow.core.Either
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import core.either.EagerEither
import java.lang.reflect.Type

class NewsEntityDeserializer : JsonDeserializer<NewsEntity> {

	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NewsEntity {
		// Steps are bound in order: the object check first, then "type", then "data".
		val either = EagerEither.eager<String, NewsEntity> {
			nullableToResult(json?.asJsonObject, { notEntityMessage(json) }).bind().let { js ->
				val type = nullableToResult(js["type"]?.asString) { missingTypeMessage(json) }.bind()
				val data = nullableToResult(js["data"]?.asJsonObject) { missingDataMessage(json) }.bind()
				(context?.deserialize<NewsEntityData>(data, NewsEntityData::class.java) as NewsEntityData).let {
					NewsEntity(type, it)
				}
			}
		}
		return when (either) {
			is Either.Right -> {
				return either.b
			}
			is Either.Left -> throw JsonParseException(either.a)
		}
	}

	/**
	 * A null json shows up as "null" at the start of the message text.
	 */
	private fun notEntityMessage(json: JsonElement?) = "${json?.toString()} - Is not a NewsEntity object"

	private fun missingTypeMessage(json: JsonElement?) = "${json?.toString()} - NewsEntity doesn't contain 'type'"

	private fun missingDataMessage(json: JsonElement?) = "${json?.toString()} - NewsEntity doesn't contain 'data object'"
}
