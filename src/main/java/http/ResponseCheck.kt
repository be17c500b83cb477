/*
 * Returns true for non-blank text, and throws HttpException with code 555 for null or blank, so it
 * never returns false.
 */
package http

import common.HttpException

fun String?.validateResponse(): Boolean = if (this == null || isBlank()) {
    throw HttpException(555, "Server did not return any response. Try again later")
} else {
    true
}
