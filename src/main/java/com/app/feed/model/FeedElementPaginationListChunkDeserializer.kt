package com.app.feed.model

import app.feed.model.*
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.paging.PagedList
import app.paging.Pagination
import java.lang.reflect.Type
import app.logging3.Logger2 as Logger

class FeedElementPaginationListChunkDeserializer: JsonDeserializer<PagedList<FeedElement>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PagedList<FeedElement> {

        // A missing object, dateFrom or dateTo throws instead of yielding an empty page.
        val jsonObject = json?.asJsonObject!!

        val from = jsonObject.get("dateFrom")?.asLong!!
        val to = jsonObject.get("dateTo")?.asLong!!
        val feedElements = mutableListOf<FeedElement>()

        val elements = jsonObject.getAsJsonArray("feedElements")
        // A missing feedElements array gives an empty list with the pagination still set.
        elements?.forEach { elem ->
            val validTypes = FeedElementType.values().map { it.value }
            // Objects with an unsupported type are skipped
            if (elem !is JsonObject || validTypes.contains(elem.get("type").asString)) {
                try {
                    // A non-object element still reaches here and fails inside
                    // FeedElementDeserializer; only JsonParseException is caught, so other
                    // exceptions abort the whole page.
                    val element = context?.deserialize<FeedElement>(elem, FeedElement::class.java) as FeedElement
                    feedElements.add(element)
                } catch (e: JsonParseException) {
                    // A bad element is logged and dropped, so the page keeps the rest.
                    Logger.logExceptionWithTag("FeedElementPaginationListChunkDeserializer", e)
                }
            }
        }

        val paginationList = PagedList(feedElements, Pagination(from, to))
        return paginationList
    }

    companion object
}
