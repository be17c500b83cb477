/*
 * Animator update listener that, on each animation frame, passes the captured TextView and the
 * animator to AnimatedTitleViewHolder.applyAnimatedColor.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextAnimationUpdater(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedTitleViewHolder.applyAnimatedColor(this.textView, valueAnimator);
    }
}
