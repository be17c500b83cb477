// Stands in for the push client SDK's request holder (package push, not served): the transport its host search runs on.
package push

class RequestHolder {
    val dispatcher = Dispatcher()

    class Dispatcher {
        val transport = Transport()
    }

    /** The connection to push host apps; there are none here. */
    class Transport
}
