/*
 * Reports whether the device declares the telephony system feature by asking the package manager
 * on each call; only the application context is kept, not the context passed in.
 */
package app.logging2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class TelephonyChecker {
    @NonNull
    private final Context context;

    public TelephonyChecker(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean hasTelephony() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
