/*
 * Turns a JSON element into a LiveSet by reading its integer status field, then asking Gson to
 * parse the same object again as ActiveLiveSet or PublishedLiveSet. Each problem is described by a
 * message string, which ends up in a thrown JsonParseException.
 */
package com.app.liveset.model

import com.app.livesets.model.ActiveLiveSet
import com.app.livesets.model.LiveSet
import com.app.livesets.model.PublishedLiveSet
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import t1.a
import t1.b_2
import t1.c
import u1.a_2
import util.catching
import util.toEither

class LiveSetDeserializer : JsonDeserializer<LiveSet?> {

    companion object {
        private const val STATUS = "status"
    }

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): LiveSet {

        return a_2.a {
            // The lambda builds the message used when json?.asJsonObject gives null. For a null
            // json it reads "null - is not a liveset object".
            val tree = toEither(json?.asJsonObject) { "${json?.toString()} - is not a liveset object" }.c()

            val status = toEither(tree.get(STATUS)?.asInt) { "${json?.toString()} - liveset does not contain status" }.c()

            // Only 0 and 7 are handled. Any other value, say 3, produces "unknown liveset type
            // status: 3".
            when (status) {
                // ACTIVE
                0 -> {
                    val activeLiveSet = catching {
                        // Gson parses the same tree again as the concrete type. The cast turns a
                        // null result, including one from a null context, into an exception inside
                        // catching.
                        context?.deserialize<ActiveLiveSet>(
                            tree,
                            ActiveLiveSet::class.java
                        ) as ActiveLiveSet
                    }
                    when (activeLiveSet) {
                        is b_2.c_2 -> b_2.c_2(activeLiveSet.d())
                        is b_2.b_3 -> b_2.b_3("active live set contain error: ${activeLiveSet.d().message}")
                    }
                }
                // PUBLISHED
                7 -> {
                    val publishedLiveSet = catching {
                        context?.deserialize<PublishedLiveSet>(
                            tree,
                            PublishedLiveSet::class.java
                        ) as PublishedLiveSet
                    }
                    when (publishedLiveSet) {
                        is b_2.c_2 -> b_2.c_2(publishedLiveSet.d())
                        is b_2.b_3 -> b_2.b_3("published live set contain error: ${publishedLiveSet.d().message}")
                    }
                }
                else -> "unknown liveset type status: $status".c()
            }.c()
        }.fold(
            { error -> throw JsonParseException(error) },
            { liveSet -> a(liveSet) }
        )
    }
}
