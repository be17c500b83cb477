/*
 * Builds NewsInnerContent from a JSON object with a "blocks" array and an "entityMap" object. Each
 * block is read through the Gson context as NewsBlock. Each entityMap value is read as NewsEntity
 * and keyed by its property name. A failed object check, a missing blocks array or a failing block
 * becomes a String Left, which deserialize rethrows as JsonParseException.
 */
package com.app.feed.model

import app.feed.model.*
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
import com.google.gson.JsonParseException
import core.either.EagerEither
import java.lang.reflect.Type

class NewsInnerContentDeserializer : JsonDeserializer<NewsInnerContent> {

	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NewsInnerContent {
		val either = EagerEither.eager<String, NewsInnerContent> {
			nullableToResult(json?.asJsonObject, { notContentMessage(json) }).bind().let { js ->
				nullableToResult(js["blocks"]?.asJsonArray) { missingBlocksMessage(json) }.bind().let { blocksArray ->
					blocksArray.toList().map { el ->
						runCatching { deserializeBlock(context, el) }
					}.sequence(Either.applicative<Throwable>()).mapLeft { error ->
						blockErrorMessage(error)
					}.bind().fix().let { blockList ->
						val entity = mutableMapOf<String, NewsEntity>()
						js["entityMap"].asJsonObject.entrySet().forEach {
							entity.put(it.key, context?.deserialize<NewsEntity>(it.value, NewsEntity::class.java) as NewsEntity)
						}
						NewsInnerContent(blockList, entity)
					}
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

	private fun notContentMessage(json: JsonElement?) = "${json?.toString()} - Is not a NewsInnerContent object"

	private fun missingBlocksMessage(json: JsonElement?) = "${json?.toString()} - Does not contain blocks for NewsInnerContent"

	private fun deserializeBlock(context: JsonDeserializationContext?, el: JsonElement): NewsBlock {
		return context?.deserialize<NewsBlock>(el, NewsBlock::class.java) as NewsBlock
	}

	private fun blockErrorMessage(error: Throwable) = "One of block objects for NewsInnerContent contain error: ${error.message}"
}
