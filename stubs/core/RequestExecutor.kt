// Stands in for the push client SDK's request executor (core, not served): it sends nothing.
package core

import network.NetworkInterceptor

class RequestExecutor(interceptor: NetworkInterceptor)
