// Stand-in for ktor-client-android's AndroidClientEngine (that library isn't served): an engine with
// the given config that sends nothing; each request fails.
package app.http.android

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.util.InternalAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class AndroidEngine(override val config: AndroidEngineConfig) : HttpClientEngineBase("ktor-android") {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @InternalAPI
    override suspend fun execute(data: HttpRequestData): HttpResponseData =
        throw UnsupportedOperationException("no Android engine: " + data.url)
}
