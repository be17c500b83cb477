/*
 * Builds one page of feed posts, the list plus its DateRange taken from "dateFrom" and "dateTo".
 * Each entry of "feedElements" whose type is known goes through the context to the registered Post
 * deserializer. Entries that fail with a JsonParseException are logged and left out, so the page
 * can hold fewer posts than the array.
 */
package com.app.feed.model

import com.app.Logger
import com.app.pagination.DateRange
import com.app.pagination.PaginationListChunk
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class PostsPaginationListChunkDeserializer : JsonDeserializer<PaginationListChunk<Post>> {

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): PaginationListChunk<Post> {
        // A missing object or date fails the whole chunk here.
        val jsonObject = json?.asJsonObject!!
        val dateFrom = jsonObject["dateFrom"]?.asLong!!
        val dateTo = jsonObject["dateTo"]?.asLong!!
        val list = arrayListOf<Post>()
        // If "feedElements" is absent, the chunk has an empty list.
        val list2 = jsonObject.getAsJsonArray("feedElements")
        list2?.forEach {
            val postTypes = PostType.values().map(PostType::type)
            // Objects with an unknown post type are skipped
            if (it !is JsonObject || postTypes.contains(it.get("type").asString)) {
                try {
                    val element = context?.deserialize<Post>(it, Post::class.java) as Post
                    list.add(element)
                } catch (ex: JsonParseException) {
                    // Only JsonParseException is caught; any other exception aborts the whole
                    // chunk.
                    Logger.error("PostsPaginationListChunkDeserializer", ex)
                }
            }
        }

        return PaginationListChunk(list, DateRange(dateFrom, dateTo))
    }

    companion object
}
