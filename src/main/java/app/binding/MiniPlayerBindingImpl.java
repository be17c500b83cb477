/*
 * Renders a Track and TrackConstraints into the mini player views and keeps them current as the
 * track's observable download status, playback state and progress change. Each input owns one bit
 * in mDirtyFlags: 0x1 status, 0x2 playback state, 0x4 progress, 0x8 new track, 0x10 new player
 * state and 0x20 invalidateAll. Setters and the observable callbacks only set bits and request a
 * rebind. executeBindings later reads and clears the bits and updates only the views whose mask
 * matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import free.solnoto.net.R;

import net.solnoto.core.model.Artist;
import net.solnoto.core.model.Track;

import app.logging3.BindingAdapters;
import app.track.constraint.TrackConstraints;

public class MiniPlayerBindingImpl extends MiniPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the seek bar is found by id, at slot 8. The other eight slots are filled from the
        // layout's binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.miniPlayerSeekBar, 8);
    }

    private long mDirtyFlags = -1;

    public MiniPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MiniPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is download status, 1 playback state and 2 progress. They
        // match the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (SeekBar) bindings[8]
                , (TextView) bindings[4]
                , (ImageButton) bindings[5]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageButton) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.artistTextView.setTag(null);
        this.downloadButton.setTag(null);
        this.progressBar.setTag(null);
        this.trackInfoView.setTag(null);
        this.coverImage.setTag(null);
        this.titleTextView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 0 when the track's status field fires. Only fieldId 0
     * marks bit 0x1 and returns true; any other id is ignored.
     */
    private boolean onDownloadStateChanged(ObservableField<Track.DownloadStatus> downloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets bit 0x4, which only mask 0x2c tests, so a progress tick updates nothing but the
     * progress bar's value.
     */
    private boolean onProgressChanged(ObservableInt progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlaybackStateChanged(ObservableField<Track.PlayerState> playbackState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change arriving while this pass runs
        // therefore sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Track track = mTrack;
        TrackConstraints playerState = mPlayerState;
        int trackInfoVisibility = 0;
        Track.DownloadStatus downloadStatus = null;
        String trackSongTitle = null;
        String trackGetArtistName = null;
        int downloadProgress = 0;
        Track.PlayerState trackPlayerState = null;

        int progressBarVisibility = 0;
        // 0x3f covers all six input bits; the nested checks compute only the values their views
        // need.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x28 means a new track or invalidateAll. Title, artist, label visibility and cover
            // depend only on the track object itself, not on its observables.
            if ((dirtyFlags & 0x28L) != 0) {
                boolean hasTrackInfo = false;
                Artist trackGetArtist = null;
                if (track != null) {
                    trackSongTitle = track.getSongTitle();
                    hasTrackInfo = track.hasLabels();
                    trackGetArtist = track.getArtist();
                }
                dirtyFlags |= hasTrackInfo ? 0x200L : 0x100L;
                // The info row is shown only when hasLabels is true; with a null track it is GONE.
                trackInfoVisibility = hasTrackInfo ? View.VISIBLE : View.GONE;

                if (trackGetArtist != null) {
                    trackGetArtistName = trackGetArtist.getName();
                }
            }
            // 0x39 combines status changes, a new player state, a new track and invalidateAll,
            // because the download icon depends on all of them; the status is re-read each time.
            if ((dirtyFlags & 0x39L) != 0) {
                ObservableField<Track.DownloadStatus> trackDownloadStatus = null;
                if (track != null) {
                    trackDownloadStatus = track.statusObservable;
                }
                // Points slot 0 at the current track's status field, or at null when there is no
                // track, so status changes from a replaced track stop reaching this binding.
                updateRegistration(0, trackDownloadStatus);
                if (trackDownloadStatus != null) {
                    downloadStatus = trackDownloadStatus.get();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // Example: status QUEUED_FOR_DOWNLOAD gives VISIBLE. Any other status, or
                    // null, gives INVISIBLE, which keeps the bar's space in the layout.
                    boolean queued = downloadStatus == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD;
                    dirtyFlags |= queued ? 0x80L : 0x40L;
                    progressBarVisibility = queued ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<Track.PlayerState> trackPlayerStateField = null;
                if (track != null) {
                    trackPlayerStateField = track.playerStateObservable;
                }
                updateRegistration(1, trackPlayerStateField);
                if (trackPlayerStateField != null) {
                    trackPlayerState = trackPlayerStateField.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableInt trackDownloadProgress = null;
                if (track != null) {
                    trackDownloadProgress = track.progressObservable;
                }
                updateRegistration(2, trackDownloadProgress);
                if (trackDownloadProgress != null) {
                    downloadProgress = trackDownloadProgress.get();
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.artistTextView, trackGetArtistName);
            this.trackInfoView.setVisibility(trackInfoVisibility);
            BindingAdapters.setTrackImage(this.coverImage, track);
            TextViewBindingAdapter.setText(this.titleTextView, trackSongTitle);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Example: a new TrackConstraints alone sets only 0x10, so of all the view updates
            // only this call runs, with the current track and a freshly read status.
            BindingAdapters.setTrackDownloadIcon(this.downloadButton, track, downloadStatus, playerState);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.progressBar.setProgress(downloadProgress);
        }
        // Visibility and progress value use separate masks. A progress tick leaves visibility
        // alone, and a status change leaves the value alone.
        if ((dirtyFlags & 0x29L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            BindingAdapters.setPlayerStateIcon(this.actionButton, trackPlayerState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These casts rely on the slot numbers used in updateRegistration. A further
                // observable needs a new case here, a higher count in the super constructor and
                // its own registration in executeBindings.
                return onDownloadStateChanged((ObservableField<Track.DownloadStatus>) object, fieldId);
            case 1:
                return onPlaybackStateChanged((ObservableField<Track.PlayerState>) object, fieldId);
            case 2:
                return onProgressChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 7 are the track and player state variables; notifyPropertyChanged in the
        // setters uses the same numbers.
        if (6 == variableId) {
            setTrack((Track) variable);
        } else if (7 == variableId) {
            setPlayerState((TrackConstraints) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrack(@Nullable Track Track) {
        this.mTrack = Track;
        synchronized (this) {
            // 0x8 appears in every mask, so a new track refreshes all views and moves all three
            // observable registrations to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPlayerState(@Nullable TrackConstraints PlayerState) {
        this.mPlayerState = PlayerState;
        synchronized (this) {
            // Only mask 0x39 includes 0x10, so the download icon is the only view that reacts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
