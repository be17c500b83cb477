package app.network

import org.junit.rules.ExternalResource
import server.ApiServer

/**
 * Starts the API stand-in for a test and points the solnoto.api.url setting at it. ApiFactory keeps its
 * first Retrofit for the process (the token provider uses it too), so the server takes that Retrofit's
 * port when an earlier test made it.
 */
class ApiFactoryServer : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl())
        val port = ApiFactory.cachedMainRetrofit.baseUrl().port
        if (port != server.port()) {
            server.stop()
            server = ApiServer.start(port)
            System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl())
        }
    }

    override fun after() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }
}
