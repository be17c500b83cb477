/*
 * Turns the inflated big player layout into a BigPlayerBinding and keeps its title, artist and
 * cover in step with the bound Track. The constructor lets mapBindings fill a 17-slot array from
 * view tags, the id table and the two included layouts, then passes the slots to the base class.
 * Setting a track, or a change reported by either nested binding, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later reads and clears those bits, writes only the views
 * whose bits are set, then lets both nested bindings run their own pending work. Every flag update
 * holds the lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.solnoto.net.R;

public class BigPlayerBindingImpl extends BigPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 and 5 hold the bindings of the seek progress and lyrics layouts included under the
    // root at slot 0; the count 17 must match the size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
        new String[] {"player_seek_progress", "player_lyrics"},
        new int[] {4, 5},
        new int[] {R.layout.player_seek_progress,
            R.layout.player_lyrics});
    // Views with no binding expression map by id to fixed slots 6 to 16; slots 1 to 3 (title,
    // artist, cover) are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingTrackProgressBar, 6);
    sViewsWithIds.put(R.id.player_swipe_area, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.background_frame, 9);
    sViewsWithIds.put(R.id.bigPlayerRepeatButton, 10);
    sViewsWithIds.put(R.id.bigPlayerSkipToPreviousButton, 11);
    sViewsWithIds.put(R.id.bigPlayerPlayPauseButton, 12);
    sViewsWithIds.put(R.id.bigPlayerSkipToNextButton, 13);
    sViewsWithIds.put(R.id.bigPlayerShuffleButton, 14);
    sViewsWithIds.put(R.id.adPlayerPlace, 15);
    sViewsWithIds.put(R.id.lyrics_button_space, 16);
  }

  public BigPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private BigPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves local observable ids 0 and 1, which onFieldChange routes to the lyrics and
    // seek progress bindings.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageButton) bindings[12]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.Space) bindings[16]
        , (LyricsPreviewBinding) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (PlayerSeekProgressBinding) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.ImageView) bindings[3]
        );
    // Clears the lookup tags mapBindings relied on for the bound views, so they are not matched
    // again.
    this.artistText.setTag(null);
    this.trackNameText.setTag(null);
    // Links the nested binding to this one, so a rebind the child requests is routed through this
    // screen's binding.
    setContainedBinding(this.lyricsBinding);
    this.bigPlayerLayout.setTag(null);
    setContainedBinding(this.seekProgressBinding);
    this.coverImage.setTag(null);
    setRootTag(root);
    // Runs last, once every field is set, so the first pass sees all views; it replaces the
    // all-ones start value of mDirtyFlags with 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit: 0x8 & 0xc is non-zero, so the next executeBindings rewrites
      // title, artist and cover even when no track is set.
      mDirtyFlags = 0x8L;
    }
    // Nested bindings are invalidated too, so a full refresh reaches their views as well.
    seekProgressBinding.invalidateAll();
    lyricsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked first; a child with work pending also makes this binding report true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (seekProgressBinding.hasPendingBindings()) {
      return true;
    }
    if (lyricsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 6, the same id setTrack passes to notifyPropertyChanged, is accepted; any
    // other id leaves the binding untouched and returns false.
    if (6 == variableId) {
      setTrack((net.solnoto.core.model.Track) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTrack(@Nullable net.solnoto.core.model.Track Track) {
    this.mTrack = Track;
    synchronized(this) {
      // Bit 0x4 marks the track as changed and falls inside the 0xc mask that executeBindings
      // tests.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    seekProgressBinding.setLifecycleOwner(lifecycleOwner);
    lyricsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLyricsBinding((LyricsPreviewBinding) object, fieldId);
      case 1 :
        return onChangeSeekProgressBinding((PlayerSeekProgressBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A child change only marks bit 0x1 here (0x2 for seek progress); neither bit lies in 0xc, so
   * these schedule a pass without rewriting this screen's text or cover.
   */
  private boolean onChangeLyricsBinding(LyricsPreviewBinding LyricsBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeekProgressBinding(PlayerSeekProgressBinding SeekProgressBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setTrack during a pass sets a fresh bit that
      // triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String trackArtistString = null;
    java.lang.String trackTitle = null;
    // The track is read once into a local, so the whole pass uses the same object; with a null
    // track, title and artist stay null and both views get null text.
    net.solnoto.core.model.Track track = mTrack;
    net.solnoto.core.model.Artist trackArtist = null;

    if ((dirtyFlags & 0xcL) != 0) {



        if (track != null) {
          // read track.songTitle
          trackTitle = track.getSongTitle();
          // read track.artist
          trackArtist = track.getArtist();
        }


        // A track without an artist leaves the artist text null while the title is still shown.
        if (trackArtist != null) {
          // read track.artist.name
          trackArtistString = trackArtist.getName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, trackArtistString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackNameText, trackTitle);
      // The cover is loaded for the same local track, including when it is null.
      trackbinding.TrackBindings.loadTrackImage(this.coverImage, track);
    }
    // Children run after this screen's own views and act only if they have pending bits.
    executeBindingsOn(seekProgressBinding);
    executeBindingsOn(lyricsBinding);
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lyricsBinding
      flag 1 (0x2L): seekProgressBinding
      flag 2 (0x4L): track
      flag 3 (0x8L): null
    flag mapping end*/
}
