// Stand-in for the Moloco SDK's client metrics API client (not served; its core isn't in the tree): only the
// constructor HttpClientHolder calls; it sends nothing.
package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient

class ApiClient(httpClient: HttpClient, apiUrl: String) : ApiService
