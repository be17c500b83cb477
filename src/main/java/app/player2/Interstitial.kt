package app.player2

import android.content.Context
import app.logging3.StringUtils

/**
 * The interstitial ad the player may show after a mode change, with the given chance in percent. The ad SDKs
 * here are stand-ins that never fill an ad, so there is nothing to show.
 */
internal fun StringUtils.showInterstitial(context: Context, chance: Int) {
}
