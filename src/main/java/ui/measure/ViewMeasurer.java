/*
 * A callback contract for a view's lifecycle: ready, added to or detached from a parent, shown,
 * clicked, load errors and finish. onFinished takes an optional runnable, and the interface
 * extends Serializable.
 */
package ui.measure;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import app.ui.style.LoadError;

public interface ViewMeasurer<ViewType extends View> extends Serializable {
    void onViewReady(@NonNull ViewType view);

    void onTrackEvent(@NonNull LoadError loadError);

    void onFinished(@Nullable Runnable finishHandler);

    void onViewAdded(@NonNull ViewType view, @NonNull ViewGroup parent);

    void onViewDetached(@NonNull ViewType view);

    void onShown();

    void onClicked();
}
