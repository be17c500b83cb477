/*
 * Replaces all access_token query parameters on a URL builder with one.
 */
package app.network2

import okhttp3.HttpUrl

internal fun HttpUrl.Builder.withAccessToken(newAccessToken: String): HttpUrl.Builder {
    return this.removeAllQueryParameters("access_token")
        .addQueryParameter("access_token", newAccessToken)
}
