// Stand-in for the audio ad SDK's playing audio ad (ru.telvetro.sdk.ad, not served).
package ru.telvetro.sdk.ad;

import ru.telvetro.sdk.AdSessionManager;

public class AudioAd {
    public String title;
    public String clickUrl;
    public String imageUrl;
    public AdSessionManager.AdType adType = AdSessionManager.AdType.ADTYPE_AUDIO;
    /** Seconds left to play. */
    public int remainingTime;
    /** Seconds until the ad may be skipped. */
    public int skipDelay;
    private final AdController controller;

    public AudioAd(AdController controller) {
        this.controller = controller;
    }

    public void reportClick() {
        controller.click();
    }

    public void skip() {
        controller.skip();
        remainingTime = 0;
    }

    public void dismiss() {
        controller.stop();
    }
}
