/*
 * On each global layout pass of the view tree it is registered with, hands the stored delegate to
 * the static AccessibilityListDelegate.a, which receives nothing else.
 */
package dorrarix;

import android.view.ViewTreeObserver;

import com.yandex.div.core.view2.AccessibilityListDelegate;

public final class AccessibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AccessibilityListDelegate delegate;

    public AccessibilityLayoutListener(AccessibilityListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onGlobalLayout() {
        AccessibilityListDelegate.a(delegate);
    }
}
