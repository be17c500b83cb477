/*
 * Handles an incoming Intent once, at construction, by its integer start id extra. Ids 101, 103,
 * 104 and 105 open a music set, run an offline search, open a section, or navigate a shared deep
 * link. Other ids fall back to plain-text ACTION_SEND handling, which builds an online search
 * query. Nothing runs when either the intent or the listener is null.
 */
package app.sharing

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.EXTRA_TITLE
import app.logging3.Logger2
import app.logging3.StringUtils
import app.navigation.ScreenFactory
import free.solnoto.net.R
import net.solnoto.feature.music_set.api.MusicSet

class ShareIntentHandler(
        private val context: Context,
        intent: Intent?,
        private val listener: ShareListener?,
        private val deepLinksInteractor: ScreenFactory
) {

    /**
     * Because this runs in the constructor, the listener must already be able to take calls.
     */
    init {
        intent?.let { intent ->
            listener?.let { listener ->
                handleStartIntent(intent)
            }
        }
    }

    private fun handleSharedText(intent: Intent, context: Context) {
        var text = intent.getStringExtra(EXTRA_SUBJECT)

        // A subject containing TrackID is replaced by a query built from EXTRA_TEXT. Pattern1 is
        // removed from the segment before the first ".\n", and the rest is split by pattern2. If
        // the remainder is A, pattern2, B, the query becomes "B - A".
        if (!StringUtils.isEmpty(text) && text!!.contains("TrackID")) {

            // ifEmpty keeps index 0 present when the text is missing or empty.
            val articleString = (intent.getStringExtra(Intent.EXTRA_TEXT) ?: "").split(".\n".toRegex()).dropLastWhile { it.isEmpty() }.ifEmpty { listOf("") }.toTypedArray()
            articleString[0] = articleString[0].replace(context.getString(R.string.trackid_search_pattern1), "")

            val authorAndTitle = articleString[0].split(context.getString(R.string.trackid_search_pattern2).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // With any other piece count, the subject is used unchanged.
            if (authorAndTitle.size == 2)
                text = "${authorAndTitle[1].trim { it <= ' ' }} - ${authorAndTitle[0].trim { it <= ' ' }}"
        }

        // Fallback order is subject, then text, then title.
        if (StringUtils.isEmpty(text)) text = intent.getStringExtra(EXTRA_TEXT)
        if (StringUtils.isEmpty(text)) text = intent.getStringExtra(EXTRA_TITLE)

        if (!StringUtils.isEmpty(text)) listener?.search(text, isOnlineSearch = true)
    }

    private fun handleStartIntent(intent: Intent) {
        // A missing id reads as 0 and goes to the else branch.
        when (intent.getIntExtra("com.app.EXTRA_START_ID", 0)) {
            101 -> {
                intent.getParcelableExtra<MusicSet>("com.app.EXTRA_MUSIC_SET_ID")?.let { listener?.openMusicSet(it) }
            }
            103 -> {
                listener?.search(intent.getStringExtra("EXTRA_SEARCH_TEXT"), isOnlineSearch = false)
            }
            104 -> {
                listener?.openSection(intent.getIntExtra("free.solnoto.netmainActivityMode", 0), intent.getIntExtra("free.solnoto.netmainActivitySection", 0))
                // After opening the section, shared text in the same intent can still start a
                // search.
                handleUnknownIntent(intent)
            }
            105 -> {

                val link = intent.getStringExtra("com.app.EXTRA_SHARED_LINK")

                if (link != null) {
                    deepLinksInteractor.createScreenForDeepLink(link).navigate()
                } else {
                    Logger2.debug(TAG, "incoming shared link is null")
                }
            }
            else -> handleUnknownIntent(intent)
        }
    }

    private fun handleUnknownIntent(intent: Intent) {
        Logger2.debug(TAG, "checkShareContent - $intent")
        if (intent.getStringExtra(EXTRA_SUBJECT) != null) Logger2.debug(TAG, "EXTRA_SUBJECT - ${intent.getStringExtra(EXTRA_SUBJECT)}")
        if (intent.getStringExtra(EXTRA_TEXT) != null) Logger2.debug(TAG, "EXTRA_TEXT - ${intent.getStringExtra(EXTRA_TEXT)}")

        val action = intent.action
        val type = intent.type

        // Only text/plain shares are acted on. Other types are just logged.
        if (ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                handleSharedText(intent, context)
            }
        }
    }

    interface ShareListener {
        fun search(searchText: String?, isOnlineSearch: Boolean)
        fun openSection(mode: Int, section: Int)
        fun openMusicSet(musicSet: MusicSet)
    }


    companion object {
        private val TAG = ShareIntentHandler::class.java.name
    }
}
