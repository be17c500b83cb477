/*
 * Config Observer that forwards each changed key and its new value to the renderer's
 * onConfigPropertyChanged.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfigKey;
import com.renlarix.sdk.config.Observer;

public final class BaseAdRendererConfigObserver implements Observer {
    public final BaseAdRenderer renderer;

    public BaseAdRendererConfigObserver(BaseAdRenderer baseAdRenderer) {
        this.renderer = baseAdRenderer;
    }

    @Override
    public final void onChanged(ObservableConfigKey observableConfigKey, Object obj) throws Throwable {
        // Throwables from the renderer escape to whatever notifies this observer.
        this.renderer.onConfigPropertyChanged(observableConfigKey, obj);
    }
}
