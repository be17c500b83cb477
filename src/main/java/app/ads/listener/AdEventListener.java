package app.ads.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.Serializable;

import adevents.AdEventSink;

/**
 * Common interface for ad event listeners.
 *
 * @param <AdView> type of the ad view handled by the listener
 */
public interface AdEventListener<AdView extends View> extends Serializable {

    /**
     * Implementations are serializable, so any state they hold must survive serialization.
     */
    void bindAdView(@NonNull AdView adView);

    void setEventListener(@NonNull AdEventSink eventListener);

    void attachTo(@NonNull ViewGroup adViewParent);

    void renderAd(@NonNull AdView adView);

    void onAdClicked();

    void onAdShown();
}
