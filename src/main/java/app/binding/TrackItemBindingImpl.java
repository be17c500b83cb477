/*
 * Shows a Track's song title and artist name in a list row. setTrack stores the track, sets bit
 * 0x1 and requests a rebind, and the constructor's invalidateAll sets 0x2. executeBindings checks
 * both bits through mask 0x3, first deriving the strings and then writing them to the two text
 * views. Nothing observable is registered, so a change inside the same Track shows only after
 * another setTrack or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.solnoto.core.model.Artist;
import net.solnoto.core.model.Track;

public class TrackItemBindingImpl extends TrackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public TrackItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root LinearLayout at 0, title at 1, artist at 2. All are located by binding
        // tags, since no id map exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TrackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.artistTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTrack(@Nullable Track track) {
        this.mTrack = track;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the same number setVariable accepts for the track.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Track track = mTrack;
        Artist trackGetArtist = null;
        String trackSongTitle = null;
        String artistName = null;

        // A null track leaves both strings null. A track whose getArtist returns null sets only
        // the title and passes null for the artist.
        if ((dirtyFlags & 0x3L) != 0) {
            if (track != null) {
                trackGetArtist = track.getArtist();
                trackSongTitle = track.getSongTitle();
            }


            if (trackGetArtist != null) {
                artistName = trackGetArtist.getName();
            }
        }
        // Same mask as above: values are computed first and written afterwards, so both views are
        // always set together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.artistTextView, artistName);
            TextViewBindingAdapter.setText(this.titleTextView, trackSongTitle);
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
            // The constructor also sets this value, so a fresh row runs one pass even before
            // setTrack; with mTrack null, both texts receive null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setTrack((Track) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
