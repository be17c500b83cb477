/*
 * Callback contract for showing a VAST ad in a VastActivity, covering shown, show failure, click,
 * completion and dismissal.
 */
package vast.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.result2.AdError2;

import com.explorestack.iab.vast.activity.VastActivity;

import utils.ClickInfo;

public interface VastEventListener {

    void onVastShown(@NonNull VastActivity activity, @NonNull VastAd vastAd);

    /**
     * No activity is passed here, and vastAd may be null.
     */
    void onVastShowFailed(@Nullable VastAd vastAd, @NonNull AdError2 error);

    /**
     * vastAd may be null here too; finishedDisplaying is reported alongside the dismissal.
     */
    void onVastDismiss(@NonNull VastActivity activity, @Nullable VastAd vastAd, boolean finishedDisplaying);

    void onVastComplete(@NonNull VastActivity activity, @NonNull VastAd vastAd);

    /**
     * url is nullable, so a click can be reported without a destination.
     */
    void onVastClick(
            @NonNull VastActivity activity,
            @NonNull VastAd vastAd,
            @NonNull ClickInfo clickInfo,
            @Nullable String url);
}
