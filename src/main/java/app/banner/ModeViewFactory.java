/*
 * Builds the view finder for a display mode by handing off to one of three subclass hooks.
 */
package app.banner;

import android.app.Activity;

import app.view.DisplayMode;
import app.view.ViewControllerFactory;
import app.view.ViewFinder;

public abstract class ModeViewFactory implements ViewControllerFactory {
    // Picks the view variant by the mode's ordinal
    @Override
    public ViewFinder create(DisplayMode displayMode, Activity activity) {
        // Dispatch follows enum declaration order: ordinal 0 gives the first view, 1 the second
        // and 2 the third, and any later constant gives null, so reordering DisplayMode changes
        // which view is built.
        int ordinal = displayMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return createSecondView(activity);
            }
            if (ordinal != 2) {
                return null;
            }
            return createThirdView(activity);
        } else {
            return createFirstView(activity);
        }
    }

    protected abstract ViewFinder createFirstView(Activity activity);

    protected abstract ViewFinder createSecondView(Activity activity);

    protected abstract ViewFinder createThirdView(Activity activity);
}
