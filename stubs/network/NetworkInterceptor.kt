// Stands in for the push client SDK's network interceptor (network, not served): signs requests with the auth client it
// is given; no request is sent.
package network

import app.push.info.AppInfoProvider

class NetworkInterceptor(authClientProvider: suspend () -> AppInfoProvider)
