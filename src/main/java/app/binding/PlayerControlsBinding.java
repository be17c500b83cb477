/*
 * Holds final references to the play/pause button and to the replay, rewind back, rewind forward
 * and shuffle views of the player controls. The constructor takes the play/pause button ahead of
 * the other four, and a subclass must pass its views in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView replayButton;

  @NonNull
  public final ImageView rewindBackButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageView rewindForwardButton;

  @NonNull
  public final ImageView shuffleButton;

  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton playPauseButton, ImageView replayButton, ImageView rewindBackButton,
      ImageView rewindForwardButton, ImageView shuffleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replayButton = replayButton;
    this.rewindBackButton = rewindBackButton;
    this.playPauseButton = playPauseButton;
    this.rewindForwardButton = rewindForwardButton;
    this.shuffleButton = shuffleButton;
  }
}
