/*
 * IOException subtype; its parameter is passed on as the cause, not as message text.
 */
package http

import java.io.IOException

class ResponseIOException(message: Exception) : IOException(message)
