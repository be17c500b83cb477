/*
 * Fills NativeAdLayoutBinding from a root view. mapBindings walks the layout and places each view
 * whose id appears in sViewsWithIds into its slot of an array, and the private constructor casts
 * those slots into the typed fields. The layout declares no variables and no observable fields, so
 * the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and
 * clears a flag without writing any view data.
 */
package nativead.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.solnoto.feature.ads.R;

public class NativeAdLayoutBindingImpl extends NativeAdLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guidelineLeft, 1);
    sViewsWithIds.put(R.id.guidelineTop, 2);
    sViewsWithIds.put(R.id.guidelineRight, 3);
    sViewsWithIds.put(R.id.guidelineCenter, 4);
    sViewsWithIds.put(R.id.guidelineBottom, 5);
    sViewsWithIds.put(R.id.iconView, 6);
    sViewsWithIds.put(R.id.ratingBar, 7);
    sViewsWithIds.put(R.id.sponsoredView, 8);
    sViewsWithIds.put(R.id.titleView, 9);
    sViewsWithIds.put(R.id.descriptionView, 10);
    sViewsWithIds.put(R.id.callToActionButton, 11);
  }
  @NonNull
  private final com.appodeal.ads.nativead.NativeAdView mboundView0;

  public NativeAdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root in slot 0 plus eleven ids, so it must exceed the highest slot,
    // 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * Slots are read by number, not in order: guidelineCenter comes from slot 4 and titleView from
   * slot 9. Each cast must match the type of the view with that id in sViewsWithIds, or
   * construction throws ClassCastException.
   */
  private NativeAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.appodeal.ads.nativead.NativeIconView) bindings[6]
        , (android.widget.RatingBar) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (com.appodeal.ads.nativead.NativeAdView) bindings[0];
    // Clears the layout tag left on the root once it has been mapped; setRootTag then ties this
    // binding to the root view so the binding can be looked up from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to mDirtyFlags locks this binding, so a set here cannot interleave with the
    // clear in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
