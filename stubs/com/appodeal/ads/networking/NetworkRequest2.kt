// Stand-in for Appodeal's a request to Appodeal's server (Appodeal's core isn't served).
package com.appodeal.ads.networking

interface NetworkRequest2
