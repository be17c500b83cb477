/*
 * Resolves views keyed by ViewType and returns them already typed to the key's View subclass; it
 * also gives indexed access to TypedViewRef pairs.
 */
package app.view;

import android.view.View;

public interface ViewFinder {
    <T extends View> T requireView(ViewType<T> viewType);

    TypedViewRef getViewRef(int index);

    <T extends View> boolean hasView(ViewType<T> viewType);
}
