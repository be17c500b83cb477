/*
 * Decides which screen an incoming intent should open and hands it to the bound callback.
 * handleIntent stores the callback, then opens the permission description activity if media
 * storage permissions are missing; otherwise it rewrites known custom actions into data URIs and
 * routes the intent. Routing prefers the intent's data URI, then a "shared_link" string in the
 * extras, and otherwise falls back to the default screen. dismiss clears the callback, so later
 * results are dropped.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.logging3.Logger2
import app.navigation.ScreenFactory
import app.permissions.MediaStoragePermissions
import com.app.ui.activity.PermissionDescriptionActivity

class DeepLinkPresenter(private val mDeepLinkInteractor: ScreenFactory) : DeepLinkHandler {

    private var view: DeepLinkCallback? = null

    private fun handleBundle(bundle: Bundle) {
        val sharedLink = bundle.getString("shared_link")
        // A missing or empty "shared_link" both lead to the default screen, not to a parse of an
        // empty URI.
        if (sharedLink == null || sharedLink.isEmpty()) {
            openDefault()
        } else {
            handleDeepLink(Uri.parse(sharedLink))
        }
    }

    private fun handleDeepLink(deepLink: Uri?) {
        if (deepLink == null) {
            openDefault()
        } else {
            Logger2.debug(TAG, "handle deep link $deepLink")
            val target = mDeepLinkInteractor.createScreenForDeepLink(deepLink.toString())
            // The result goes through view?, so if dismiss ran first the screen is built but never
            // delivered.
            view?.onResult(target)
        }
    }

    private fun openDefault() {
        view?.onResult(mDeepLinkInteractor.createDefaultScreen())
    }

    private fun processIntent(intent: Intent?) {
        if (intent == null) {
            openDefault()
        } else {
            // The data branch needs both action and data; an intent with data but no action goes
            // to the extras, and with no extras it opens the default screen.
            if (intent.action == null || intent.data == null) {
                if (intent.extras != null) {
                    handleBundle(intent.extras!!)
                } else {
                    openDefault()
                }
            } else {
                handleDeepLink(intent.data)
            }
        }
    }

    /**
     * Must run before processIntent: setting intent.data here is what sends a custom action down
     * the deep-link branch, while unknown actions leave the intent unchanged.
     */
    private fun applyCustomAction(intent: Intent?) {
        val action = intent?.action
        if (intent != null && action != null) {
            when (action) {
                "net.solnoto.mobile.customactions.SEARCH" -> intent.data = Uri.parse("https://musicapp.example/search")
                "net.solnoto.mobile.customactions.MUSICSET" -> intent.data = Uri.parse("https://musicapp.example/musicset")
                "net.solnoto.mobile.customactions.DOWNLOAD_LIST_FRAGMENT" -> intent.data =
                    Uri.parse("https://musicapp.example/mymusic")
                "net.solnoto.mobile.customactions.WELMETIX" -> intent.data = Uri.parse("https://musicapp.example/daily/playlist")
                else -> Unit
            }
        }
    }

    override fun dismiss() {
        view = null
    }

    override fun handleIntent(view: DeepLinkCallback, intent: Intent?, activity: Activity) {
        Logger2.info(TAG, "bindView")
        this.view = view
        val permissionWrapper = MediaStoragePermissions()
        if (!permissionWrapper.hasPermissions(activity)) {
            // On this path the intent is not routed and the callback receives no result from this
            // call.
            PermissionDescriptionActivity.start(activity)
        } else {
            applyCustomAction(intent)
            processIntent(intent)
        }
    }

    companion object {
        private val TAG = DeepLinkPresenter::class.java.simpleName
    }

}
