/*
 * Presenter that reads the artist id from the view's launch intent on attach and builds a short
 * share link for an artist on request. The isLoading flag and the handle returned by the link
 * chain tie the steps together: shareArtist sets the flag, clearLoadingFlag resets it, and detach
 * disposes the handle and drops the view, so later results reach no screen.
 */
package app.artist.share

import analytics2.EventLogger
import app.analytics4.EventParams
import app.dynamiclink.ArtistShareLinkBuilder
import app.logging3.Logger2
import net.solnoto.core.model.Artist
import qr.b_2 as DisposableHandle

class ArtistSharePresenterImpl(
    private val artistDynamicLinkUseCase: ArtistShareLinkBuilder,
    private val eventLogger: EventLogger
) : ArtistSharePresenter {

    private var view: ArtistShareView? = null
    private var shareDisposable: DisposableHandle? = null
    private var isLoading = false

    override fun attach(view: ArtistShareView) {
        this.view = view
        with(view.launchIntent) {
            // A missing extra yields 0, which fails the check below and shows the empty state.
            val artistId = getLongExtra("extra_artist_id", 0)
            val isOpenFromDeepLink = getBooleanExtra(
                "extra_open_from_deep_link",
                false
            )
            // Logged before the branch, so open_artist is recorded even when the id is invalid.
            logOpenArtist(isOpenFromDeepLink)
            if (artistId > 0) {
                view.openArtist(artistId)
            } else {
                view.showEmptyState()
            }
        }
    }

    override fun detach() {
        disposeShareRequest()
        this.view = null
    }

    override fun shareArtist(artist: Artist?, artistTracksName: Array<String?>?) {
        artist ?: return

        // Drops repeat requests while one is pending; clearLoadingFlag, passed to f below, is the
        // only place that resets the flag.
        if (isLoading) return

        logShareClick(artist)
        isLoading = true

        // Null track names are removed, e.g. ["A", null, "B"] becomes ["A", "B"], while a null
        // array stays null; the handle is kept so detach can dispose it.
        shareDisposable = artistDynamicLinkUseCase
            .buildShortLink(
                artist.id,
                artist.name,
                artist.imageUrl,
                artistTracksName?.filterNotNull()?.toTypedArray()
            )
            .f { clearLoadingFlag() }
            .u(
                { onDeepLinkCreated(artist, it) },
                { onShareError(it) }
            )
    }

    private fun clearLoadingFlag() {
        isLoading = false
    }

    private fun onDeepLinkCreated(artist: Artist, deepLink: String) {
        view?.shareDeepLink(deepLink, artist)
    }

    private fun onShareError(t: Throwable) {
        Logger2.info("ShareDeepLink", "cant get deep link")
        view?.showShareError()
    }

    private fun disposeShareRequest() {
        shareDisposable?.dispose()
        shareDisposable = null
    }

    private fun logShareClick(artist: Artist) {
        val params = EventParams()
        params.putParam("artist_name", artist.name.orEmpty())
        eventLogger.logEventWithParameters("share_artist_button_clicked", params)
    }

    private fun logOpenArtist(isOpenFromDeepLink: Boolean) {
        val params = EventParams()
        params.putParam("is_open_from_deep_link", isOpenFromDeepLink.toString())
        eventLogger.logEventWithParameters("open_artist", params)
    }
}
