/*
 * Carries one MraidExposureProperties value taken at construction and delivers it to
 * MraidInteractor.q, together with each MraidInteractor.Callback given to accept.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class ExposureConsumer implements Consumer {
    public final MraidExposureProperties exposureProperties;

    public ExposureConsumer(MraidExposureProperties exposureProperties) {
        this.exposureProperties = exposureProperties;
    }

    @Override
    public final void accept(Object obj) {
        // The callback argument is cast from Object, so a non-Callback argument throws
        // ClassCastException.
        MraidInteractor.q(this.exposureProperties, (MraidInteractor.Callback) obj);
    }
}
