/*
 * Parses a JSON error body, an object whose "error" member holds code and text, into an
 * ErrorResponse.
 */
package com.app.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("code")
        val code: Int = 1,
        @SerializedName("text")
        val text: String = "") {


    data class ErrorResponseObject(@SerializedName("error") val error: ErrorResponse = ErrorResponse())

    companion object {
        @JvmStatic
        fun newInstance(result: String): ErrorResponse? =
                try {
                    GsonBuilder()
                            .create()
                            .fromJson(result, ErrorResponseObject::class.java)?.error
                } catch (ignored: JsonSyntaxException) {
                    // Malformed JSON gives null instead of throwing; Gson also returns null for
                    // empty input, so that case ends as null too.
                    null
                }
    }
}
