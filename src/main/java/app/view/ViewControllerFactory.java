/*
 * Builds a ViewFinder for a given DisplayMode and Activity; the finder then resolves that screen's
 * views by ViewType.
 */
package app.view;

import android.app.Activity;

public interface ViewControllerFactory {
    ViewFinder create(DisplayMode displayMode, Activity activity);
}
