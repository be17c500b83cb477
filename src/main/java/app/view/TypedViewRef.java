/*
 * Pairs a View with the ViewType key that identifies it, in the form ViewFinder.getViewRef
 * returns.
 */
package app.view;

import android.view.View;

public class TypedViewRef<T extends View> {
    /**
     * Declared raw, so reading this field loses the T parameter the constructor enforced.
     */
    public final ViewType viewType;
    public final T view;

    public TypedViewRef(ViewType<T> viewType, T view) {
        this.viewType = viewType;
        this.view = view;
    }
}
