package com.app.tools.storage

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Shows the system dialog of one [StorageAccessRequest] and reports its answer: confirmed is
 * granted, refused is denied, and a dialog that could not be shown or was left unanswered is
 * cancelled.
 */
class StorageAccessActivity : ComponentActivity() {

    private var requestId = 0

    private val launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        val callback = StorageAccessRequest.take(requestId)
        if (result.resultCode == Activity.RESULT_OK) callback?.onGranted() else callback?.onDenied()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = intent.getIntExtra(StorageAccessRequest.EXTRA_REQUEST_ID, 0)
        if (savedInstanceState != null) return
        @Suppress("DEPRECATION")
        val sender = intent.getParcelableExtra<IntentSender>(StorageAccessRequest.EXTRA_INTENT_SENDER)
        if (sender == null) {
            finish()
            return
        }
        try {
            launcher.launch(IntentSenderRequest.Builder(sender).build())
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) StorageAccessRequest.take(requestId)?.onCancelled()
    }
}
