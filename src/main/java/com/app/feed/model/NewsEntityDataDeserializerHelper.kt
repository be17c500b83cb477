/*
 * Builds NewsEntityData error texts, each prefixed with the JSON, or "null" when it is absent.
 */
package com.app.feed.model

import com.google.gson.JsonElement

internal object NewsEntityDataDeserializerHelper {
    fun notEntityDataMessage(json: JsonElement?): String =
        "${json?.toString()} - Is not a NewsEntityData object"

    fun missingSrcMessage(json: JsonElement?): String =
        "${json?.toString()} -  NewsEntityData does not contain 'src'"
}
