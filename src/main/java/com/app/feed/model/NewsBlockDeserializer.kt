/*
 * Gson deserializer that builds a NewsBlock from an object with required key, text, type and
 * entityRanges fields. Each field is read in order inside an eager either, so the first absent one
 * stops parsing with its own message. Each range is parsed through Gson's context as
 * NewsBlockEntityRanges, and any Left is rethrown as JsonParseException.
 */
package com.app.feed.model

import app.feed.model.*
import app.result.nullableToResult
import app.result.runCatching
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

class NewsBlockDeserializer : JsonDeserializer<NewsBlock> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NewsBlock {
        val presentation = either.eager<String, NewsBlock> {
            val jsonObject = json?.asJsonObject
                .nullableToResult { "$json - Is not a NewsBlock object" }.bind()
            val key = jsonObject.get("key")?.asString
                .nullableToResult { "$json - NewsBlock doesn't contain 'key'" }.bind()
            val text = jsonObject.get("text")?.asString
                .nullableToResult { "$json - NewsBlock doesn't contain 'text'" }.bind()
            val type = jsonObject.get("type")?.asString
                .nullableToResult { "$json - NewsBlock doesn't contain 'type'" }.bind()
            // An empty array is allowed: sequencing an empty list gives Right of an empty list, so
            // the block gets no ranges.
            val entityRangesArray = jsonObject.get("entityRanges")?.asJsonArray
                .nullableToResult { "$json - NewsBlock doesn't contain 'entityRanges'" }.bind()
            // The first range that fails to parse fails the whole block
            val entityRanges = entityRangesArray.toList()
                .map {
                    // Each element becomes its own Either<Throwable, range>, and sequence turns
                    // the list of results into one result, so [Right a, Left e, Right b] becomes
                    // Left e.
                    runCatching {
                        context?.deserialize<NewsBlockEntityRanges>(it, NewsBlockEntityRanges::class.java) as NewsBlockEntityRanges
                    }
                }
                .sequence(Either.applicative<Throwable>())
                .mapLeft { "One of entityRanges objects for NewsBlock contain error: ${it.message}" }
                .bind()
            // fix() narrows the higher-kinded list that sequence yields back to a concrete list
            // for the constructor.
            NewsBlock(key, text, type, entityRanges.fix())
        }
        return presentation.fold({ throw JsonParseException(it) }, ::identity)
    }
}
