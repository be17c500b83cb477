package app.dialog;

import androidx.annotation.Nullable;

/**
 * Tells the user why an item can't be played or downloaded. The play and download use cases' names hand on
 * to the dialog router's.
 */
public interface DialogPresenter<T> {

    void showExplicitBlockNotice();

    void showInfoDialog();

    void showForegroundModeDialog();

    void onRejectConfirmed(@Nullable T item);

    void onRejectClicked(@Nullable T item);

    /** The item is explicit and explicit content is off. */
    default void showExplicitBlocked() {
        showExplicitBlockNotice();
    }

    /** The item may not be played. */
    default void showPlayRejection(@Nullable T item) {
        onRejectClicked(item);
    }

    /** The item may not be downloaded. */
    default void showRejection(@Nullable T item) {
        onRejectConfirmed(item);
    }

    /** The item is unavailable for another reason. */
    default void showGenericRejection() {
        showInfoDialog();
    }

    /** The item plays, but only under restrictions. */
    default void showRestricted() {
        showForegroundModeDialog();
    }
}
