package server

import org.junit.rules.ExternalResource

/** Starts the API stand-in on a free loopback port and points the solnoto.api.url setting at it. */
open class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }
}
