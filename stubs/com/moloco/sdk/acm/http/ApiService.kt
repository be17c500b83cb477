// Stand-in for the Moloco SDK's client metrics API (not served; its core isn't in the tree): only the type
// HttpClientHolder hands out.
package com.moloco.sdk.acm.http

interface ApiService
