/*
 * Base binding for a track list row, exposing the artist and title text views and holding the
 * Track they display.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.solnoto.core.model.Track;

public abstract class TrackItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView artistTextView;

    @NonNull
    public final TextView titleTextView;

    @Bindable
    protected Track mTrack;

    /**
     * Artist comes before title here; the subclass passes slot 2 and then slot 1 in that order.
     */
    protected TrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView artistTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistTextView = artistTextView;
        this.titleTextView = titleTextView;
    }
}
