/*
 * Base binding for the mini player layout: it exposes nine views as final fields and holds the
 * bindable Track and TrackConstraints that the subclass renders. Callers inflate it, then hand in
 * data through setTrack and setPlayerState. The subclass versions of those setters mark dirty bits
 * and request a rebind. Its executeBindings then writes texts, icons, progress and visibilities
 * into these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.solnoto.net.R;

import net.solnoto.core.model.Track;

import app.track.constraint.TrackConstraints;

public abstract class MiniPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final TextView artistTextView;

    @NonNull
    public final ImageButton downloadButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView trackInfoView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageButton actionButton;

    /**
     * The track whose title, artist, cover, download status, playback state and progress drive the
     * views. It may be null, in which case the subclass passes null values on to the views.
     */
    @Bindable
    protected Track mTrack;

    /**
     * The subclass reads this only when choosing the download button icon.
     */
    @Bindable
    protected TrackConstraints mPlayerState;

    protected MiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, SeekBar progressSeekBar, TextView artistTextView, ImageButton downloadButton, ProgressBar progressBar, TextView trackInfoView, ImageView coverImage, TextView titleTextView, ImageButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressSeekBar = progressSeekBar;
        this.artistTextView = artistTextView;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.trackInfoView = trackInfoView;
        this.coverImage = coverImage;
        this.titleTextView = titleTextView;
        this.actionButton = actionButton;
    }

    public abstract void setTrack(@Nullable Track track);

    /**
     * There is no matching getter for the player state; it is reachable only through the protected
     * field.
     */
    @Nullable
    public Track getTrack() {
        return mTrack;
    }

    public abstract void setPlayerState(@Nullable TrackConstraints playerState);

    @NonNull
    public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MiniPlayerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the mini_player layout; the cast relies on the library mapping that layout to a
        // MiniPlayerBinding subclass.
        return (MiniPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mini_player, root, attachToRoot, component);
    }
}
