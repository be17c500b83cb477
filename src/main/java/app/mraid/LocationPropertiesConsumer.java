/*
 * Binds an MraidLocationProperties value at construction and delivers it to MraidInteractor.n,
 * with each MraidInteractor.Callback given to accept.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class LocationPropertiesConsumer implements Consumer {
    public final MraidLocationProperties locationProperties;

    public LocationPropertiesConsumer(MraidLocationProperties locationProperties) {
        this.locationProperties = locationProperties;
    }

    @Override
    public final void accept(Object obj) {
        // The properties are passed first and the callback second; a non-Callback argument throws
        // ClassCastException.
        MraidInteractor.n(this.locationProperties, (MraidInteractor.Callback) obj);
    }
}
