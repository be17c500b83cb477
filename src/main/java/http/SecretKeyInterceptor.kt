/*
 * OkHttp interceptor that sets the Secret-Key header on every request to the key given at
 * construction, replacing any existing value.
 */
package http

import okhttp3.Interceptor
import okhttp3.Response

internal class SecretKeyInterceptor(private val secretKey: String) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {

        val request = chain.request()
            .newBuilder()
            .header("Secret-Key", secretKey)
            .build()
        return chain.proceed(request)
    }
}
