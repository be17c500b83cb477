package com.app.tools.storage

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the user, through the system dialog behind [IntentSender], for access to media the app
 * does not own, and reports the answer to a [Callback] exactly once.
 */
object StorageAccessRequest {

    interface Callback {
        fun onGranted()

        fun onDenied()

        fun onCancelled()
    }

    internal const val EXTRA_REQUEST_ID = "storage_access_request_id"
    internal const val EXTRA_INTENT_SENDER = "storage_access_intent_sender"

    private val nextId = AtomicInteger()
    private val pending = ConcurrentHashMap<Int, Callback>()

    /**
     * Starts [StorageAccessActivity], which shows the system dialog and hands the result back.
     */
    fun launch(intentSender: IntentSender, context: Context, callback: Callback) {
        val id = nextId.incrementAndGet()
        pending[id] = callback
        val intent = Intent(context, StorageAccessActivity::class.java)
            .putExtra(EXTRA_REQUEST_ID, id)
            .putExtra(EXTRA_INTENT_SENDER, intentSender)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Removes the request, so a later answer for the same id is dropped. */
    internal fun take(id: Int): Callback? = pending.remove(id)
}
