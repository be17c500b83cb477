/*
 * Static setters that write dependencies straight into fields of a NoveltyFragment, so code
 * outside the fragment can supply its content-list dependencies and presenter.
 */
package app.novelty.presentation;

import app.content.ContentListDependencies;

public final class PlayerFieldSetters {
    public static void setStateListener(NoveltyFragment fragment, ContentListDependencies dependencies) {
        fragment.baseContentListDependencies = dependencies;
    }

    public static void setEventListener(NoveltyFragment fragment, ContentFreshPresenter presenter) {
        fragment.contentFreshPresenter = presenter;
    }
}
