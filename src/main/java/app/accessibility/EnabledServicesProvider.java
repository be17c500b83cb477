/*
 * Contract for listing enabled packages and setting a service component's enabled state, which can
 * fail with ServiceToggleException.
 */
package app.accessibility;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface EnabledServicesProvider {

    List<String> getEnabledPackages();

    void setComponentState(Context context, ComponentName service, int enabled) throws ServiceToggleException;

}
