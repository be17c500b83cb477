package app.network

import java.util.concurrent.Callable
import java.util.concurrent.Executors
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

    /** Runs [block] on a worker thread: the token provider refuses the main thread, as the app calls the API from workers. */
    fun <T> offMain(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable(block)).get()
        } finally {
            executor.shutdown()
        }
    }
}
