/*
 * Declares the shuffle, repeat and auxiliary icon views and three bindable inputs: a track, a
 * TrackConstraints player state and an observable DownloadStatus holder named repeat mode. A
 * subclass stores the inputs and redraws the icons from them. This class only keeps the view
 * references fixed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.track.constraint.TrackConstraints;

import net.solnoto.core.model.Track;

public abstract class PlayerOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shuffleIcon;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final ImageView auxiliaryIcon;

  @Bindable
  protected Track mTrack;

  @Bindable
  protected TrackConstraints mPlayerState;

  @Bindable
  protected ObservableField<Track.DownloadStatus> mRepeatMode;

  protected PlayerOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shuffleIcon, ImageView repeatIcon, ImageView auxiliaryIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shuffleIcon = shuffleIcon;
    this.repeatIcon = repeatIcon;
    this.auxiliaryIcon = auxiliaryIcon;
  }
}
