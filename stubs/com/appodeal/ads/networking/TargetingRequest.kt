// Stand-in for Appodeal's a request whose answer carries targeting parameters (Appodeal's core isn't served).
package com.appodeal.ads.networking

interface TargetingRequest
