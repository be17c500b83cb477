/*
 * Base binding for a cover image layout, exposing the ImageView and holding the Track whose image
 * it shows.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.solnoto.core.model.Track;

public abstract class TrackCoverBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    /**
     * Set through the subclass's setTrack, variable id 6.
     */
    @Bindable
    protected Track mTrack;

    protected TrackCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }
}
