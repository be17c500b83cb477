// Stand-in for the MobileFuse SDK's AdLifecycleEventListener (renamed com.renlarix; its core isn't in the tree):
// only the members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import java.util.Map;

public interface AdLifecycleEventListener {
    void onAdLifecycleEvent(AdLifecycleEvent event, ExtendedAdType adType, Map additionalInfoArgs) throws Throwable;
}
