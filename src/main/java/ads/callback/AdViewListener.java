/*
 * Callbacks for an ad shown in a View of type AdView: container ready, load, click, show, removal
 * and error. Every implementation is Serializable.
 */
package ads.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import errors.AdError;

import java.io.Serializable;

public interface AdViewListener<AdView extends View> extends Serializable {

    void onAdContainerReady(@NonNull ViewGroup placeholder);

    void onAdLoaded(@NonNull AdView adView);

    void onAdClicked();

    void onAdShown();

    void onAdRemoved(@NonNull AdView adView);

    void onAdError(@NonNull AdError adError);
}
