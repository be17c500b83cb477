// Stand-in for Appodeal's a request whose answer may ask for a refresh (Appodeal's core isn't served).
package com.appodeal.ads.networking

interface RefreshRequest
