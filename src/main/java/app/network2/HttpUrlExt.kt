package app.network2

import okhttp3.HttpUrl

/** The URL without its query, as the request is named in analytics (no token reaches them). */
internal fun HttpUrl.d(): String = newBuilder().query(null).build().toString()
