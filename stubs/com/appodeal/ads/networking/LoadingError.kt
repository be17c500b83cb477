// Stand-in for Appodeal's reasons an ad did not load.
package com.appodeal.ads.networking

enum class LoadingError { NoFill, IncorrectAdunit, ShowFailed, InternalError }
