package app.token

import android.content.UriMatcher
import android.net.Uri

/**
 * The content URI under which the token provider of this application id serves the tokens, and
 * the matcher that recognises it (code 1).
 */
class UriMatcherHolder(applicationId: String) {
    private val authority = "$applicationId.token"
    private val uri: Uri = Uri.parse("content://$authority/$PATH")
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply { addURI(authority, PATH, TOKEN_CODE) }

    fun getUri(): Uri = uri

    fun getUriMatcher(): UriMatcher = uriMatcher

    private companion object {
        const val PATH = "token"
        const val TOKEN_CODE = 1
    }
}
