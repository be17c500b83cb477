/*
 * Each invoke returns MainActivity.getUserSession for the held activity, so the session is read
 * when called, not when built.
 */
package app.main.listeners;

import com.app.ui.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainValueSupplier implements Function0 {
    public final MainActivity activity;

    public MainValueSupplier(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        return MainActivity.getUserSession(this.activity);
    }
}
