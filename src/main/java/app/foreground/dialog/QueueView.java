/*
 * Screen side that QueuePresenter drives; close is inherited from Closable.
 */
package app.foreground.dialog;

import androidx.annotation.NonNull;

import app.logging3.Closable;

public interface QueueView extends Closable {

    void showQueue();

    void hideQueue();

    void showLoading();

    void setDescription(@NonNull String description);
}
