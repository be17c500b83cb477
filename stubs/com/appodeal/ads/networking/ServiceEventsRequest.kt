// Stand-in for Appodeal's a request whose answer carries service events (Appodeal's core isn't served).
package com.appodeal.ads.networking

interface ServiceEventsRequest
