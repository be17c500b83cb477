/*
 * Binds an MraidAppOrientation value to a Consumer, so that each MraidInteractor.Callback later
 * given to accept is passed to MraidInteractor.b together with that value.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class AppOrientationConsumer implements Consumer {
    public final MraidAppOrientation appOrientation;

    public AppOrientationConsumer(MraidAppOrientation appOrientation) {
        this.appOrientation = appOrientation;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer receives an Object, so any argument other than an
        // MraidInteractor.Callback throws ClassCastException here.
        MraidInteractor.b(this.appOrientation, (MraidInteractor.Callback) obj);
    }
}
