/*
 * Reads a string field, giving null when the field is missing or JSON null.
 */
package json

import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonObject.getStringField(field: String): String? = getNonNullElement(
	this,
	field
)?.asString

private fun getNonNullElement(jsonObject: JsonObject, field: String): JsonElement? = jsonObject[field].takeIf { !(it != null && it.isJsonNull) }
