/*
 * Zero-argument Kotlin function that calls AnimatedTitleViewHolder.createTitleAnimator for the
 * captured view anew on each invocation.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewSupplier implements Function0 {
    public final View view;

    public ViewSupplier(View view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return AnimatedTitleViewHolder.createTitleAnimator(this.view);
    }
}
