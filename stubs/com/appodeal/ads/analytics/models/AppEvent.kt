// Stand-in for Appodeal's analytics event the app itself logs (Appodeal's core isn't served).
package com.appodeal.ads.analytics.models

class AppEvent : Event
