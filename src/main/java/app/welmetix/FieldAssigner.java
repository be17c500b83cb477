/*
 * Each method writes one field of DorveLioFragment directly, with no null check, so those fields
 * must be visible from this package.
 */
package app.welmetix;

import app.content.ContentListDependencies;

// Assigns injected dependencies directly to the fragment's fields.
public final class FieldAssigner {

    public static void assignContentListDependencies(DorveLioFragment fragment, ContentListDependencies dependencies) {
        fragment.baseContentListDependencies = dependencies;
    }

    public static void assignPresenter3(DorveLioFragment fragment, DorveLioPresenterContract presenter3) {
        fragment.presenter = presenter3;
    }
}
