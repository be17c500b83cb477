// Stands in for the VK push SDK's JsonDeserializer (not served): reads a value back from JSON.
package com.vk.push.core.filedatastore

import org.json.JSONObject

interface JsonDeserializer<T> {
    fun fromJson(json: JSONObject): T
}
