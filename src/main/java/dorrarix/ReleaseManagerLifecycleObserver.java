/*
 * Lifecycle observer that forwards every lifecycle event, together with its owner, to the static
 * ReleaseManager.a along with the stored manager; it receives events only after being added to a
 * Lifecycle.
 */
package dorrarix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.div.core.view2.ReleaseManager;

public final class ReleaseManagerLifecycleObserver implements LifecycleEventObserver {

    public final ReleaseManager releaseManager;

    public ReleaseManagerLifecycleObserver(ReleaseManager releaseManager) {
        this.releaseManager = releaseManager;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        ReleaseManager.a(releaseManager, owner, event);
    }
}
