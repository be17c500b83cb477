package livesetproxy

import com.app.liveset.model.LiveSetDeserializer
import com.app.livesets.model.ActiveLiveSet
import com.app.livesets.model.ActiveLiveSetDeserializer
import com.app.livesets.model.LiveSet
import com.app.livesets.model.PublishedLiveSet
import com.app.livesets.model.PublishedLiveSetDeserializer
import com.google.gson.GsonBuilder
import config.Endpoints
import ids.LiveSetId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads a live set by its id from the live set API (the path beside its socket's "liveset/"), read by its status
 * into an active or a published set, and hands it to the view; a failed load opens the main screen.
 */
class ProxyLivesetPresenter(private val client: OkHttpClient) {

    interface ProxyLivesetView {
        fun showProgress()
        fun openMainActivity()
        fun openLiveSet(set: LiveSet)
    }

    private val gson = GsonBuilder()
        .registerTypeAdapter(LiveSet::class.java, LiveSetDeserializer())
        .registerTypeAdapter(ActiveLiveSet::class.java, ActiveLiveSetDeserializer())
        .registerTypeAdapter(PublishedLiveSet::class.java, PublishedLiveSetDeserializer())
        .create()
    private var loading: Disposable? = null

    fun loadLiveSet(view: ProxyLivesetView, liveSetId: LiveSetId) {
        view.showProgress()
        loading?.dispose()
        loading = Single.fromCallable { fetch(liveSetId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ set -> view.openLiveSet(set) }, { view.openMainActivity() })
    }

    fun detach() {
        loading?.dispose()
    }

    private fun fetch(liveSetId: LiveSetId): LiveSet {
        val request = Request.Builder().url(Endpoints.getApiUrl() + "liveset/" + liveSetId.asLong()).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("live set ${liveSetId.asLong()}: HTTP ${response.code}")
            return gson.fromJson(response.body!!.string(), LiveSet::class.java)
        }
    }
}
