/*
 * Satisfies AdLifecycleEventListener by handing the event, ad type and info map to the
 * controller's handler of the same name.
 */
package com.renlarix.sdk;

import java.util.Map;

/**
 * Forwards lifecycle events to the wrapped {@link AdController}.
 */
public final class AdControllerLifecycleListener implements AdLifecycleEventListener {
    public final AdController controller;

    public AdControllerLifecycleListener(AdController controller) {
        this.controller = controller;
    }
    @Override
    public final void onAdLifecycleEvent(AdLifecycleEvent event, ExtendedAdType adType, Map additionalInfoArgs) throws Throwable {
        // Any Throwable from the controller propagates to the caller unchanged.
        controller.onAdLifecycleEvent(event, adType, additionalInfoArgs);
    }
}
