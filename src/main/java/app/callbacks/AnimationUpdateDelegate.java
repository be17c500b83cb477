/*
 * Bridges ValueAnimator frame updates to b1_2.b, passing the stored i8_2 target and View together
 * with the animator that fired.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.b1_2;
import com.inmobi.media.i8_2;

public final class AnimationUpdateDelegate implements ValueAnimator.AnimatorUpdateListener {

    public final i8_2 target;
    public final View view;

    public AnimationUpdateDelegate(i8_2 updateAlphaAnimation, View view) {
        this.target = updateAlphaAnimation;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Runs once per animation frame, so the animator argument carries this frame's current
        // animated value.
        b1_2.b(target, view, animation);
    }
}
