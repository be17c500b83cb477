/*
 * Holds typed references to the views of the large player screen, plus the bindings of its two
 * nested sections (seek progress and lyrics preview), so callers reach each widget without looking
 * it up by id. A subclass fills every field once through the constructor and supplies setTrack,
 * which stores the track and schedules the views to refresh. getTrack reads the same protected
 * field back. The references are final, so they stay fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.solnoto.core.model.Track;

public abstract class BigPlayerBinding extends ViewDataBinding {
  /**
   * Current track shown by the screen; it is written only through setTrack in a subclass and is
   * null until the first call.
   */
  @Bindable
  protected Track mTrack;

  @NonNull
  public final RelativeLayout playerRoot;

  @NonNull
  public final FrameLayout adPlaceContainer;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton repeatButton;

  @NonNull
  public final ImageButton shuffleButton;

  @NonNull
  public final ImageButton skipNextButton;

  @NonNull
  public final ImageButton skipPreviousButton;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView trackNameText;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Space lyricsButtonSpace;

  /**
   * Binding of the included lyrics section; its own views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LyricsPreviewBinding lyricsBinding;

  @NonNull
  public final ConstraintLayout bigPlayerLayout;

  @NonNull
  public final PlayerSeekProgressBinding seekProgressBinding;

  @NonNull
  public final FrameLayout playerSwipeArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView coverImage;

  /**
   * The three leading arguments go straight to ViewDataBinding; _localFieldCount is how many
   * observable slots the subclass tracks through onFieldChange.
   */
  protected BigPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout playerRoot, FrameLayout adPlaceContainer, ImageButton playPauseButton,
      ImageButton repeatButton, ImageButton shuffleButton, ImageButton skipNextButton,
      ImageButton skipPreviousButton, TextView artistText, TextView trackNameText,
      ProgressBar loadingProgressBar, Space lyricsButtonSpace, LyricsPreviewBinding lyricsBinding,
      ConstraintLayout bigPlayerLayout, PlayerSeekProgressBinding seekProgressBinding,
      FrameLayout playerSwipeArea, Toolbar toolbar, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerRoot = playerRoot;
    this.adPlaceContainer = adPlaceContainer;
    this.playPauseButton = playPauseButton;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.skipNextButton = skipNextButton;
    this.skipPreviousButton = skipPreviousButton;
    this.artistText = artistText;
    this.trackNameText = trackNameText;
    this.loadingProgressBar = loadingProgressBar;
    this.lyricsButtonSpace = lyricsButtonSpace;
    this.lyricsBinding = lyricsBinding;
    this.bigPlayerLayout = bigPlayerLayout;
    this.seekProgressBinding = seekProgressBinding;
    this.playerSwipeArea = playerSwipeArea;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
  }

  public abstract void setTrack(@Nullable Track track);

  /**
   * Returns whatever setTrack last stored, with no refresh; it is null before any call or after
   * setTrack(null).
   */
  @Nullable
  public Track getTrack() {
    return mTrack;
  }
}
