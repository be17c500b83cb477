/*
 * Combines a MaterialButton and a LinearProgressIndicator inflated into one FrameLayout, with the
 * indicator's track made as thick as the view's height so progress fills the button's area. The
 * progress methods animate the indicator, and the rest forward to the button.
 */
package com.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import free.solnoto.net.R

class LoadingButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val progress: LinearProgressIndicator
    val button: MaterialButton

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.progress_button, this, true)

        // The !! throws if the inflated layout lacks either id.
        progress = view.findViewById<LinearProgressIndicator>(R.id.progress_button_view_progress)!!
        button = view.findViewById<MaterialButton>(R.id.progress_button_view_button)!!
    }

    fun setProgressFull() {
        // Fills to whatever max is current, either the indicator's default or the one last set by
        // setProgress.
        progress.setProgressCompat(progress.max, true)
    }

    fun setProgress(value: Int, maxValue: Int) {
        // Max is set first so the value is measured against the new maximum: value 3 with maxValue
        // 10 shows 30 percent.
        progress.max = maxValue
        progress.setProgressCompat(
            /* progress = */ value,
            /* animated = */ true,
        )
    }

    fun resetProgress() {
        progress.setProgressCompat(
            /* progress = */ 0,
            /* animated = */ true,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec's size becomes the track thickness before the children are measured; for
        // example, an exact 48 px height gives a 48 px track.
        progress.trackThickness = MeasureSpec.getSize(heightMeasureSpec)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setButtonClickListener(listener: OnClickListener) {
        button.setOnClickListener(listener)
    }

    fun setButtonText(@StringRes text: Int) {
        button.setText(text)
    }
}
