// Stands in for the push client SDK's PushTokenRemoteSource (domain, not served): asks nothing.
package domain

import core.HttpClient

class PushTokenRemoteSource(httpClient: HttpClient)
