/*
 * Keeps auth tokens in a content provider, addressed by the URI from tokenEntry. Reads go through
 * query and writes go through update, each synchronized on this instance so the two do not
 * interleave through the same object. syncTokens hands the currently stored tokens to the
 * TokenProvider instance built with this storage.
 */
package app.token

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import app.exception.TokenException
import app.model.TokenData
import app.network.TokenProvider
import java.io.IOException

/**
 * Хранение токенов с помощью [android.content.ContentProvider]
 */
class ProviderTokenStorage(
    private val tokenEntry: UriMatcherHolder,
    private val contentResolver: ContentResolver,
) : TokenDataSource {
    override fun getTokens(): TokenData {
        synchronized(this) {
            // A null cursor yields TokenData.EMPTY rather than an error.
            val cursor = contentResolver.query(tokenEntry.getUri(), null, null, null, null)
            return if (cursor != null) {
                val tokens = readTokens(cursor)
                cursor.close()
                tokens
            } else {
                TokenData.EMPTY
            }
        }
    }

    private fun readTokens(tokenCursor: Cursor): TokenData {
        // Only the first row is read, and an empty cursor gives TokenData.EMPTY. A missing column
        // throws IllegalArgumentException, and a null zToken throws NullPointerException, while
        // rToken may be null.
        return if (tokenCursor.moveToFirst()) {
            TokenData(
                accessToken = tokenCursor.getString(
                    tokenCursor.getColumnIndexOrThrow("zToken"),
                )!!,
                refreshToken = tokenCursor.getString(
                    tokenCursor.getColumnIndexOrThrow("rToken"),
                ),
                tokenExpirationStatus = tokenCursor.getInt(
                    tokenCursor.getColumnIndexOrThrow("exToken"),
                ),
            )
        } else {
            TokenData.EMPTY
        }
    }

    @Throws(IOException::class, TokenException::class)
    override fun syncTokens() {
        TokenProvider.getInstance(this, null).getToken(getTokens())
    }

    override fun saveTokens(authTokens: TokenData) {
        synchronized(this) {
            val values = ContentValues(1)
            values.put("zToken", authTokens.accessToken)
            values.put("rToken", authTokens.refreshToken)
            values.put("exToken", authTokens.tokenExpirationStatus)
            // The row is updated and never inserted, with no selection, and the count of affected
            // rows is ignored.
            contentResolver.update(tokenEntry.getUri(), values, null, null)
        }
    }
}
