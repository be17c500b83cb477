/*
 * Keeps three option icons in step with a track, a player state and an observable DownloadStatus.
 * Each input has a setter that stores it, sets a dirty bit and asks for a rebind. The repeat mode
 * holder and two observable flags read from the track are also watched, so their changes arrive
 * through onFieldChange as further bits. executeBindings takes and clears the bits, then
 * recomputes only the icons whose mask contains a set bit. The shuffle and auxiliary icons get a
 * tint from a boolean flag, and the repeat icon is handed the status, track and state together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.solnoto.net.R;

public class PlayerOptionsBindingImpl extends PlayerOptionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, all four slots (the root and the three icons) are found by binding tags.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PlayerOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PlayerOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 reserves local ids 0 (shuffle flag), 1 (repeat flag) and 2 (repeat mode holder),
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.shuffleIcon.setTag(null);
    this.repeatIcon.setTag(null);
    this.auxiliaryIcon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 lies in all three icon masks (0x29, 0x2a, 0x3c), so the first pass draws every icon.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 8, 7 and 1 match the ids each setter passes to notifyPropertyChanged; any other id
    // returns false.
    if (8 == variableId) {
      setTrack((net.solnoto.core.model.Track) variable);
    }
    else if (7 == variableId) {
      setPlayerState((app.track.constraint.TrackConstraints) variable);
    }
    else if (1 == variableId) {
      setRepeatMode((androidx.databinding.ObservableField<net.solnoto.core.model.Track.DownloadStatus>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The track and player state are plain values, not observed; only calling their setter again
   * redraws the icons that depend on them.
   */
  public void setTrack(@Nullable net.solnoto.core.model.Track Track) {
    this.mTrack = Track;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setPlayerState(@Nullable app.track.constraint.TrackConstraints PlayerState) {
    this.mPlayerState = PlayerState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setRepeatMode(@Nullable androidx.databinding.ObservableField<net.solnoto.core.model.Track.DownloadStatus> RepeatMode) {
    // Registration comes before the field is stored, so later set() calls on the new holder arrive
    // as local id 2 and the previous holder stops reporting.
    updateRegistration(2, RepeatMode);
    this.mRepeatMode = RepeatMode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShuffleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeRepeatFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeRepeatMode((androidx.databinding.ObservableField<net.solnoto.core.model.Track.DownloadStatus>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShuffleFlag(androidx.databinding.ObservableBoolean ShuffleFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Example: a change on the track's repeat flag sets 0x2; 0x2 & 0x29 = 0 and 0x2 & 0x3c = 0, but
   * 0x2 & 0x2a = 0x2, so only the auxiliary icon's tint is recomputed.
   */
  private boolean onChangeRepeatFlag(androidx.databinding.ObservableBoolean RepeatFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRepeatMode(androidx.databinding.ObservableField<net.solnoto.core.model.Track.DownloadStatus> RepeatMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.solnoto.core.model.Track track = mTrack;
    app.track.constraint.TrackConstraints playerState = mPlayerState;
    androidx.databinding.ObservableField<net.solnoto.core.model.Track.DownloadStatus> repeatMode = mRepeatMode;
    net.solnoto.core.model.Track.DownloadStatus repeatModeGet = null;
    androidx.databinding.ObservableBoolean trackShuffleFlag = null;
    boolean trackShuffleFlagGet = false;
    int shuffleIconTint = 0;
    androidx.databinding.ObservableBoolean trackRepeatFlag = null;
    boolean trackRepeatFlagGet = false;
    int auxiliaryIconTint = 0;

    // 0x3f covers bits 0 to 5, which are all the input and full-refresh bits.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x29 is full refresh 0x20, track 0x8 and shuffle flag 0x1, so a new track and a flip of
        // its flag both recompute the shuffle tint.
        if ((dirtyFlags & 0x29L) != 0) {

            if (track != null) {
                // read track.shuffleFlag
                trackShuffleFlag = track.playingObservable;
            }
            // The registration is re-pointed on each pass, so only the current track's flag is
            // watched; a null track clears slot 0.
            updateRegistration(0, trackShuffleFlag);

            // With no track or no flag the value stays false and the inactive color is chosen.
            if (trackShuffleFlag != null) {
                // read track.shuffleFlag.get()
                trackShuffleFlagGet = trackShuffleFlag.get();
            }
            // remember which tint branch was taken
            if (trackShuffleFlagGet) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }

            // read track.shuffleFlag.get() ? @color/secondary : @color/inactive_player_button
            shuffleIconTint = ((trackShuffleFlagGet) ? (getColorFromResource(shuffleIcon, R.color.secondary)) : (getColorFromResource(shuffleIcon, R.color.inactive_player_button)));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            if (track != null) {
                // read track.repeatFlag
                trackRepeatFlag = track.finishedObservable;
            }
            // Slot 1 follows the current track's repeat flag in the same way, and a null track
            // clears it.
            updateRegistration(1, trackRepeatFlag);

            if (trackRepeatFlag != null) {
                // read track.repeatFlag.get()
                trackRepeatFlagGet = trackRepeatFlag.get();
            }
            // remember which tint branch was taken
            if (trackRepeatFlagGet) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }

            // read track.repeatFlag.get() ? @color/secondary : @color/inactive_player_button
            auxiliaryIconTint = ((trackRepeatFlagGet) ? (getColorFromResource(auxiliaryIcon, R.color.secondary)) : (getColorFromResource(auxiliaryIcon, R.color.inactive_player_button)));
        }
    }
    // 0x3c is full 0x20, player state 0x10, track 0x8 and repeat mode 0x4; any of them redraws the
    // repeat icon because bindDownloadState takes all three.
    if ((dirtyFlags & 0x3cL) != 0) {

        if (repeatMode != null) {
            // read repeatMode.get()
            repeatModeGet = repeatMode.get();
        }
    }
    // Each icon is written under the same mask its value was computed under, so the default tint 0
    // never reaches a view.
    if ((dirtyFlags & 0x29L) != 0) {

        trackbinding.TrackBindings.setFavoriteAndDontSuggestTint(this.shuffleIcon, shuffleIconTint);
    }
    if ((dirtyFlags & 0x3cL) != 0) {

        // repeatModeGet is null when no holder is set or when the holder is empty.
        trackbinding.TrackBindings.bindDownloadState(this.repeatIcon, repeatModeGet, track, playerState);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        trackbinding.TrackBindings.setFavoriteAndDontSuggestTint(this.auxiliaryIcon, auxiliaryIconTint);
    }
  }
  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 0x20.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): track.shuffleFlag
      flag 1 (0x2L): track.repeatFlag
      flag 2 (0x4L): repeatMode
      flag 3 (0x8L): track
      flag 4 (0x10L): playerState
      flag 5 (0x20L): null
      flag 6 (0x40L): track.repeatFlag.get() == false
      flag 7 (0x80L): track.repeatFlag.get() == true
      flag 8 (0x100L): track.shuffleFlag.get() == false
      flag 9 (0x200L): track.shuffleFlag.get() == true
    flag mapping end*/
}
