/*
 * Receives the dialog's lifecycle events: bind on resume, unbind on pause, close on dismiss.
 */
package ads.rewarded2

interface RewardedVideoPresenter {

    fun bindView(view: RewardedVideoView)

    fun unbindView()

    fun onClosed()
}
