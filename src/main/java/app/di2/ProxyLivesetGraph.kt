package app.di2

import com.app.liveset.ui.ProxyLivesetOpenActivity
import livesetproxy.ProxyLivesetPresenter
import okhttp3.OkHttpClient

/** The live set proxy screen's injector: a presenter over its own HTTP client. */
class ProxyLivesetGraph internal constructor() {

    fun bind(activity: ProxyLivesetOpenActivity) {
        activity.attachPresenter(ProxyLivesetPresenter(OkHttpClient()))
    }
}
