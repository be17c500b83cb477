/*
 * Debounces autocomplete: each filter request cancels the pending one and is rescheduled, so
 * filtering runs only after typing pauses for 750 ms.
 */
package com.app.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class DelayAutoCompleteTextView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : AppCompatAutoCompleteTextView(context, attributeSet) {

    companion object {
        private const val MESSAGE_TEXT_CHANGED = 100
        private const val DEFAULT_AUTOCOMPLETE_DELAY = 750
    }

    // Runs the real filtering once the delayed message arrives
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Calls the superclass filtering directly, since calling the override would just
            // reschedule the message again.
            super@DelayAutoCompleteTextView.performFiltering(msg.obj as CharSequence, msg.arg1)
        }
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        // Typing three letters within 750 ms therefore filters once, on the last text.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED)
        // The message carries only the text; arg1 is left at 0, so that is the key code passed on.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text), DEFAULT_AUTOCOMPLETE_DELAY.toLong())
    }
}
