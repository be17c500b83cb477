/*
 * Drives a QueueView and turns the dialog's check toggle into a sync preference. attachView must
 * run first: it stores the view, then shows loading, the queue and the description, in that order.
 * closeView and detachView act only while a view is held. Once clearView drops it, both do
 * nothing.
 */
package app.foreground.dialog;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

import app.notification2.DescriptionProvider;
import app.settings.prefs.SyncPreferenceWriter;

public class QueuePresenter  {

    @NonNull
    private final SyncPreferenceWriter navigator;

    @Nullable
    private QueueView view;

    @NonNull
    private final DescriptionProvider descriptionSource;

    public QueuePresenter(@NonNull SyncPreferenceWriter navigator,
                          @NonNull DescriptionProvider descriptionSource) {
        this.navigator = navigator;
        this.descriptionSource = descriptionSource;
    }

    public void attachView(@NonNull QueueView view) {
        this.view = view;
        view.showLoading();
        view.showQueue();
        view.setDescription(descriptionSource.getDescription());
    }

    public void closeView() {
        if (view != null) {
            view.close();
        }
    }

    public void setBusy(boolean busy) {
        // Inverted: busy true disables sync, busy false enables it.
        navigator.setSyncEnabled(!busy);
    }

    public void detachView() {
        if (view != null) {
            view.hideQueue();
            closeView();
        }
    }

    public void clearView() {
        this.view = null;
    }
}
