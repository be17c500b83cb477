// Stands in for the VK push SDK's JsonSerializer (not served): a value that writes itself as JSON.
package com.vk.push.core.filedatastore

import org.json.JSONObject

interface JsonSerializer {
    fun toJson(): JSONObject
}
