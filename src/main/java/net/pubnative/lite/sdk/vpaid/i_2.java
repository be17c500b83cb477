/*
 * Close-button listener that forwards the close button becoming visible to the held ad's
 * onAdCloseButtonVisible method.
 */
package net.pubnative.lite.sdk.vpaid;

public final class i_2 implements CloseButtonListener {

    public final BaseVideoAdInternal a;

    public i_2(final BaseVideoAdInternal baseVideoAd) {
        this.a = baseVideoAd;
    }

    @Override
    public void onCloseButtonVisible() {
        a.onAdCloseButtonVisible();
    }
}
