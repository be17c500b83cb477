/*
 * Holds direct references to the six views of the download queue bottom sheet and inflates that
 * layout into a binding object. Callers use inflate, which hands off to inflateWithComponent with
 * the library's default binding component. The concrete subclass fills the final view fields
 * through the protected constructor once the layout's views have been located.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import free.solnoto.net.R;

public abstract class DownloadQueueBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Button tryAgainButton;

    /**
     * The recycler view arrives as downloadQueueRecyclerView and is stored as recyclerView. The
     * subclass passes the views in exactly this parameter order, so reordering the parameters here
     * means reordering its casts too.
     */
    protected DownloadQueueBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttonsContainer, Button clearButton, LinearLayout rootLayout, RecyclerView downloadQueueRecyclerView, TextView titleView, Button tryAgainButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsContainer = buttonsContainer;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.recyclerView = downloadQueueRecyclerView;
        this.titleView = titleView;
        this.tryAgainButton = tryAgainButton;
    }

    @NonNull
    public static DownloadQueueBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadQueueBottomSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the library maps this layout to a DownloadQueueBottomSheetBinding
        // subclass.
        return (DownloadQueueBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_queue_bottom_sheet_dialog, root, attachToRoot, component);
    }
}
