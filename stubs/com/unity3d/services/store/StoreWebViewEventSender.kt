// Stand-in for Unity Ads' StoreWebViewEventSender (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.services.store

import com.unity3d.services.core.webview.bridge.IEventSender

class StoreWebViewEventSender(eventSender: IEventSender)
