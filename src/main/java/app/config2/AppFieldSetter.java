/*
 * Static helpers that assign a dependencies object and a search listener directly to a
 * PopularFragment's fields, each call replacing whatever was set before.
 */
package app.config2;

import app.content.ContentListDependencies;

public final class AppFieldSetter {

    /** Injects the content list dependencies. */
    public static void setDependencies(PopularFragment fragment, ContentListDependencies dependencies) {
        fragment.dependencies = dependencies;
    }

    /** Injects the search listener. */
    public static void setInteractor(PopularFragment fragment, PopularPresenter searchListener) {
        fragment.searchListener = searchListener;
    }
}
