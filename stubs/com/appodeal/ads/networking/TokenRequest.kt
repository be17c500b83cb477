// Stand-in for Appodeal's a request whose answer carries a token (Appodeal's core isn't served).
package com.appodeal.ads.networking

interface TokenRequest
