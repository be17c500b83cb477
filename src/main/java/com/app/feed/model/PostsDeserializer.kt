/*
 * Turns one feed element into the matching Post subtype. It reads the element's "type" string and
 * hands its "elementPresentation" object to the Gson context as FeedPost, MusicSetBean or
 * NewsPost. Every failure along the way becomes a text message in an Either and is then thrown as
 * a JsonParseException.
 */
package com.app.feed.model

import arrow.core.Either
import arrow.core.extensions.fx
import arrow.core.identity
import arrow.core.left
import com.app.utils.either.catching
import com.app.utils.either.fromNullable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class PostsDeserializer : JsonDeserializer<Post> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Post {
        // Either.fx stops at the first bind that yields Left, so a missing object or type never
        // reaches the subtype dispatch.
        return when (val post = Either.fx<String, Post> {
            val jobj = fromNullable(json?.asJsonObject) { "$json - is not a post object" }.bind()
            val stype = fromNullable(jobj["type"]?.asString) { "$json - post does not contain type" }.bind()

            when {
                // A deserialization error is turned into a message naming the subtype.
                stype == PostType.POST.type -> catching { context?.deserialize<FeedPost>(jobj["elementPresentation"], FeedPost::class.java) as FeedPost }.mapLeft { "post contain error: ${it.message}" }
                stype == PostType.MUSICSET.type -> catching { context?.deserialize<MusicSetBean>(jobj["elementPresentation"], MusicSetBean::class.java) as MusicSetBean }.mapLeft { "musicset contain error: ${it.message}" }
                stype == PostType.NEWS.type -> catching { context?.deserialize<NewsPost>(jobj["elementPresentation"], NewsPost::class.java) as NewsPost }.mapLeft { "newsPost contain error: ${it.message}" }
                else -> "unknown post type: $stype".left()
            }.bind()
        }) {
            is Either.Right -> identity(post.b)
            is Either.Left -> throw JsonParseException(post.a)
        }
    }

    companion object
}
