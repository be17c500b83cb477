package config

import action.InAppMessageAction
import com.app.inappmsg.network.InAppMessageActionDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import configdata.RemoteConfigData
import org.json.JSONException
import org.json.JSONObject

/**
 * The remote config as the main screen reads it.
 */
class ConfigData(val data: RemoteConfigData) {

    /** A message from the app's team, shown above the main screen's pages until it is closed. */
    data class InAppMessage(val id: String, val text: String, val action: InAppMessageAction?)

    fun getProperty(key: String): String? = data.properties.getProperty(key)

    /**
     * The "inAppMessage" value: a JSON object with "id", "text" and an optional "action" object, read by
     * [InAppMessageActionDeserializer]; a message whose action is invalid has none. Null when there is no
     * message or it can't be read.
     */
    fun getInAppMessage(): InAppMessage? {
        val json = getProperty(KEY_IN_APP_MESSAGE) ?: return null
        return try {
            val message = JSONObject(json)
            val text = message.optString("text")
            if (text.isEmpty()) null
            else InAppMessage(message.optString("id", text), text, message.optJSONObject("action")?.let { action ->
                try {
                    gson.fromJson(action.toString(), InAppMessageAction::class.java)
                } catch (e: JsonParseException) {
                    null
                }
            })
        } catch (e: JSONException) {
            null
        }
    }

    private companion object {
        const val KEY_IN_APP_MESSAGE = "inAppMessage"
        val gson = GsonBuilder()
            .registerTypeAdapter(InAppMessageAction::class.java, InAppMessageActionDeserializer())
            .create()
    }
}
