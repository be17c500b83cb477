/*
 * Exposes one stored token through Android's ContentProvider interface: a token URI can be read as
 * a one-row cursor, written through insert or update, and cleared through delete. Each entry point
 * first fetches the storage and URI matcher from the application's data component, then checks the
 * URI before touching storage. Any other URI gets null or 0 back and leaves storage unchanged.
 */
package net.solnoto.data.token

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import dagger.Lazy as Provider
import app.model.TokenData
import ru.DataComponentProvider
import app.token.UriMatcherHolder
import uu.TokenStorage2

class TokenContentProvider : ContentProvider() {

    private var storageProvider: Provider<TokenStorage2>? = null
    private var matcherProvider: Provider<UriMatcherHolder>? = null


    @Suppress("unused")
    fun setStorageProvider(storageProvider: Provider<TokenStorage2>?) {
        this.storageProvider = storageProvider
    }

    @Suppress("unused")
    fun setMatcherProvider(matcherProvider: Provider<UriMatcherHolder>?) {
        this.matcherProvider = matcherProvider
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        injectDependencies()
        // Both the access and refresh keys must be present, but the expiry key is not checked, so
        // a missing expiry value makes the !! below throw.
        if (!isTokenUri(uri) || values == null) {
            return null
        }
        if (!values.containsKey(KEY_TOKEN_Z) || !values.containsKey(KEY_TOKEN_R)) {
            return null
        }
        val tokenZData = values.getAsString(KEY_TOKEN_Z)
        val tokenRData = values.getAsString(KEY_TOKEN_R)
        val tokenExData = values.getAsInteger(KEY_TOKEN_EXPIRE)
        // A present but null access token also throws here, while a null refresh token is passed
        // through.
        val tokenData = TokenData(tokenZData!!, tokenRData, tokenExData!!)
        injectDependencies()
        this.storageProvider!!.get().saveToken(tokenData)
        return uri
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // Reuses insert, so selection and selectionArgs are ignored and the result is 1 when a
        // token was saved, 0 otherwise.
        return if (insert(uri, values) != null) {
            1
        } else 0
    }

    override fun onCreate(): Boolean {
        // Nothing is set up here; dependencies are resolved on the first call to another method.
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        injectDependencies()
        if (isTokenUri(uri)) {
            val tokenData = loadToken()
            // When nothing is stored, the row carries the values of TokenData.EMPTY, so a caller
            // always gets exactly one row for a token URI.
            val cursor = MatrixCursor(arrayOf(KEY_TOKEN_Z, KEY_TOKEN_R, KEY_TOKEN_EXPIRE), 1)
            cursor.addRow(arrayOf<Any?>(tokenData.accessToken, tokenData.refreshToken, tokenData.tokenExpirationStatus))
            return cursor
        }
        return null
    }

    override fun getType(uri: Uri): String? {
        injectDependencies()
        return if (isTokenUri(uri)) {
            "image/jpeg"
        } else null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        injectDependencies()
        if (isTokenUri(uri)) {
            // Reports 1 whether or not a token was stored.
            storageProvider!!.get().clear()
            return 1
        }
        return 0
    }

    private fun loadToken(): TokenData {
        return storageProvider!!.get().getToken() ?: TokenData.EMPTY
    }


    private fun injectDependencies() {
        // Injection runs only while either provider is still unset, so later calls return at once.
        if (storageProvider != null && matcherProvider != null) {
            return
        }
        (context?.applicationContext as DataComponentProvider).getDataComponent().inject(this)
    }

    private fun isTokenUri(uri: Uri): Boolean {
        // Only a match code of 1 counts as the token URI.
        return matcherProvider!!.get().getUriMatcher().match(uri) == 1
    }

    companion object {
        const val KEY_TOKEN_Z = "zToken"
        const val KEY_TOKEN_R = "rToken"
        const val KEY_TOKEN_EXPIRE = "exToken"
    }
}
