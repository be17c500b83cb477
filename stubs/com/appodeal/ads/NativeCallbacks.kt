// Stand-in for the Appodeal SDK's native-ad callbacks (the members the app's native source overrides).
package com.appodeal.ads

interface NativeCallbacks {
    fun onNativeLoaded()
    fun onNativeFailedToLoad()
    fun onNativeShown(nativeAd: NativeAd)
    fun onNativeShowFailed(nativeAd: NativeAd)
    fun onNativeClicked(nativeAd: NativeAd)
    fun onNativeExpired()
}
