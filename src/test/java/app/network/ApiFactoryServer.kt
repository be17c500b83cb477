package app.network

import server.ApiServer
import server.ApiServerRule

/**
 * The API stand-in for tests that go through ApiFactory. ApiFactory keeps its first Retrofit for the
 * process (the token provider uses it too), so the server takes that Retrofit's port when an earlier test
 * made it.
 */
class ApiFactoryServer : ApiServerRule() {
    override fun before() {
        super.before()
        val port = ApiFactory.cachedMainRetrofit.baseUrl().port
        if (port != server.port()) {
            server.stop()
            server = ApiServer.start(port)
            System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl())
        }
    }
}
