/*
 * Holds an MraidOrientationProperties value set at construction and passes it to
 * MraidInteractor.j, with each MraidInteractor.Callback handed to accept.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class OrientationPropertiesConsumer implements Consumer {
    /**
     * The same reference is reused on every accept call.
     */
    public final MraidOrientationProperties orientationProperties;

    public OrientationPropertiesConsumer(MraidOrientationProperties orientationProperties) {
        this.orientationProperties = orientationProperties;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Callback argument throws ClassCastException.
        MraidInteractor.j(this.orientationProperties, (MraidInteractor.Callback) obj);
    }
}
