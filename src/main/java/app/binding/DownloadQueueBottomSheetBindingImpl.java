/*
 * Connects the download queue bottom sheet views to their binding fields and keeps the rebind
 * bookkeeping; there are no variables or observed values to push into the views. The public
 * constructor locates the views, and the private one casts them into the base class fields. Its
 * invalidateAll then schedules one pass of executeBindings, which only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import free.solnoto.net.R;

public class DownloadQueueBottomSheetBindingImpl extends DownloadQueueBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings: title 1, buttons
        // container 2, try again 3 and clear 4. The recycler goes to 5, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloadQueueTitle, 1);
        sViewsWithIds.put(R.id.downloadQueueButtonsContainer, 2);
        sViewsWithIds.put(R.id.downloadQueueTryAgainButton, 3);
        sViewsWithIds.put(R.id.downloadQueueClearButton, 4);
        sViewsWithIds.put(R.id.downloadQueueRecyclerView, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, and
     * executeBindings resets it to 0, which is what hasPendingBindings tests.
     */
    private long mDirtyFlags = -1;

    public DownloadQueueBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DownloadQueueBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never receives a change to
        // act on.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (Button) bindings[4]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (Button) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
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
        // Nothing is stored; the result is true whatever the id.
        return variableSet;
    }
}
