package response

/** The single value the handshake endpoints (hello, auth) answer with. */
data class ValueResponse(val value: String)
