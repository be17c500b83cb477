// Stand-in for Appodeal's analytics result of an SDK call (Appodeal's core isn't served): the code it is sent as.
package com.appodeal.ads.analytics.models

class ResultCode(val code: String)
