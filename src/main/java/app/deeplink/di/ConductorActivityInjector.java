/*
 * Declares the single entry point that wires dependencies into a ConductorActivity.
 */
package app.deeplink.di;

import com.app.deeplinks.ui.ConductorActivity;

public interface ConductorActivityInjector {

    void inject(ConductorActivity instance);


}
