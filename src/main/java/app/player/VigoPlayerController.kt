/*
 * Keeps one x_2 object, made by initialize, and on each startPlayback creates a p0_2 session for
 * the given Player at the quality set by loadTrack. For HTTP URIs it starts two background
 * lookups, the host's IP address and the track URL's response headers, and pushes their results
 * into the current session. stop ends the session and drops pending lookups. initialize must run
 * before startPlayback.
 */
package app.player

import android.content.Context
import android.net.Uri
import app.billing2.BitrateLevel
import app.network2.ApiService
import com.google.android.exoplayer2.Player
import `is`.a_2
import java.lang.ref.WeakReference
import java.net.InetAddress
import monitoring.VigoRepository
import mr.h_2 as Maybe
import net.solnoto.core.model.Track
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vigo.sdk.p0_2
import vigo.sdk.x_2

class VigoPlayerController private constructor(
    private val appContext: WeakReference<Context>,
    private val vigoRepository: VigoRepository,
    val api: ApiService
): TrackPlayback {
    private var disposables = CompositeDisposable()
    private var vigoPlayer: x_2? = null
    private var activePlayer: p0_2? = null
    /**
     * Holds the default level until loadTrack sets one from the track's quality.
     */
    private var qualityLevel: BitrateLevel = BitrateLevel.createDefault()

    private fun isHttpUri(uri: Uri): Boolean {
        // A null scheme gives false; both http and https match.
        return uri.scheme?.startsWith("http") ?: false
    }

    override fun loadTrack(track: Track) {
        qualityLevel = BitrateLevel(track.trackQuality)
    }

    override fun startPlayback(player: com.google.android.exoplayer2.Player, trackUri: Uri) {
        // Does nothing until initialize has created vigoPlayer; a running session is always
        // stopped before a new one starts.
        vigoPlayer?.let {
            stop()
            if (isHttpUri(trackUri)) {
                activePlayer = it.a(vigoRepository.getDeviceId()).apply {
                    q(player, null, qualityLevel.bitrateLevel, false)
                }
                // Only the IP lookup chain is guarded by the host check; the header request runs
                // for every HTTP URI.
                if (trackUri.host != null)
                resolveIp(trackUri)
                    .t(a_2.b())
                    .subscribe { address -> updateCdnHost(trackUri, address) }
                    .let(disposables::add)
                resolveHeaders(trackUri)
                    .subscribe { map -> updateCdnLocation(map) }
                    .let(disposables::add)
            }
        }
    }

    fun updateCdnLocation(map: Map<String, List<String>>) {
        // Takes the first value of the X-CDN-Location header when that header is present.
        map["X-CDN-Location"]?.get(0)?.let { activePlayer?.m("cdnVideo", it) }
    }

    // Resolves the host to an IP address; completes empty if the lookup fails.
    private fun resolveIp(uri: Uri): Maybe<String> {
        return Maybe.create<String> { e ->
            try {
                e.onSuccess(InetAddress.getByName(uri.host).hostAddress)
            } catch (ex: Exception) {
                e.onComplete()
            }
        }
    }

    fun updateCdnHost(uri: Uri, address: String) {
        // Passes only the scheme, the resolved address and a trailing slash; the port and path of
        // the track URI are dropped.
        activePlayer?.n(Uri.parse(uri.scheme + "://" + address + "/"))
    }

    // Emits the response headers of the track URL; completes empty if the request fails.
    private fun resolveHeaders(uri: Uri): Maybe<Map<String, List<String>>> {
        return Maybe.create<Map<String, List<String>>> { e ->
            api.trackUrl(uri.toString()).enqueue(object : Callback<Void?> {
                override fun onResponse(
                    call: Call<Void?>,
                    response: Response<Void?>
                ) = e.onSuccess(response.headers().toMultimap())

                override fun onFailure(
                    call: Call<Void?>,
                    t: Throwable
                ) = e.onComplete()
            })
        }
    }

    override fun initialize() {
        // Runs only while vigoPlayer is null, so repeated calls keep the first instance.
        vigoPlayer ?: let {
            vigoPlayer = x_2.b(appContext.get(), vigoRepository.getClientId()).apply {
                e()
                c(vigoRepository.getRegion())
                d(vigoRepository.getDeviceId())
            }
        }
    }

    override fun stop() {
        activePlayer?.s()
        activePlayer = null
        // clear, unlike dispose, leaves the container usable for the next startPlayback while
        // dropping results of lookups still in flight.
        disposables.clear()
    }

    companion object {
        fun createController(
            appContext: Context,
            vigoRepository: VigoRepository,
            api: ApiService
        ): VigoPlayerController {
            // The context is held through a WeakReference so the controller does not keep it
            // alive.
            return VigoPlayerController(WeakReference(appContext), vigoRepository, api)
        }
    }
}
