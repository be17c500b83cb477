/*
 * Gson uses this JsonDeserializer to turn a JSON object into an in-app message action, choosing
 * the action by its "type" field. Each of the three accepted types needs a "url" member, and that
 * text becomes the action's link.
 */
package com.app.inappmsg.network

import action.AppUrlAction
import action.InAppMessageAction
import action.VideoUrlAction
import action.WebUrlAction

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException as l_2

import java.lang.reflect.Type

class InAppMessageActionDeserializer : JsonDeserializer<InAppMessageAction> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): InAppMessageAction {
        val jsonObj = json?.asJsonObject
        val messageType = jsonObj?.get("type")?.asString

        // A matching message type implies jsonObj is not null
        return if (messageType == "WebUrl" && jsonObj!!.has(URL_FIELD)) {
            // For a web action, the url value is stored as href.
            WebUrlAction(
                href = jsonObj.get(URL_FIELD).asString
            )
        } else if (messageType == "VideoUrl" && jsonObj!!.has(URL_FIELD)) {
            VideoUrlAction(
                url = jsonObj.get(URL_FIELD).asString
            )
        } else if (messageType == "AppUrl" && jsonObj!!.has(URL_FIELD)) {
            AppUrlAction(
                url = jsonObj.get(URL_FIELD).asString
            )
        } else {
            // Reached for null input, an unknown or missing type, or an accepted type that has no
            // url member.
            throw l_2("Inavlid in app message action")
        }
    }

    companion object {
        private const val URL_FIELD = "url"
    }
}
