/*
 * Base binding for a layout whose root is a single FrameLayout, carrying a DialogClickListener as
 * its bindable view model field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogClickListener;

public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * Written by the subclass's setViewModel, which setVariable reaches with id 4.
     */
    @Bindable
    protected DialogClickListener mViewModel;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
