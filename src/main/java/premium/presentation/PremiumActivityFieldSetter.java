package premium.presentation;

import com.app.premium.presentation.PremiumActivity;

/**
 * Helper class for injecting dependencies into the PremiumActivity.
 */
public final class PremiumActivityFieldSetter {

    /**
     * Sets the given {@link PremiumContract} on the given PremiumActivity instance.
     *
     * @param instance The PremiumActivity instance to set the field on.
     * @param feature The PremiumContract to be set on the PremiumActivity.
     */
    public static void setFeature(PremiumActivity instance, PremiumContract feature) {

        // Overwrites the field unconditionally, null included. It must run before the activity
        // first reads feature.
        instance.feature = feature;

    }
}
