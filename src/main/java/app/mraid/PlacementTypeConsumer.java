/*
 * Binds a PlacementType at construction and forwards it to MraidInteractor.x, with each
 * MraidInteractor.Callback given to accept.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class PlacementTypeConsumer implements Consumer {
    public final PlacementType placementType;

    public PlacementTypeConsumer(PlacementType placementType) {
        this.placementType = placementType;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Callback argument throws ClassCastException before x is called.
        MraidInteractor.x(this.placementType, (MraidInteractor.Callback) obj);
    }
}
