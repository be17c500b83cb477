/*
 * OkHttp interceptor that sets the X-Device-Locale header on every request to the default locale,
 * replacing any earlier value.
 */
package http

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class LocaleHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The locale is read on each call, so a locale change applies from the next request.
        val request = chain.request().newBuilder()
            .header(HEADER_LANGUAGE, Locale.getDefault().toString())
            .build()
        return chain.proceed(request)
    }


    companion object {
        private const val HEADER_LANGUAGE = "X-Device-Locale"
    }
}
