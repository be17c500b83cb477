/*
 * Builds a LyricsPreviewBinding from an inflated lyrics card by letting mapBindings place the card
 * root in slot 0 and eleven id-marked views in slots 1 to 11. The binding has no variables and no
 * observed fields, so its dirty flag only records that a pass is pending. executeBindings clears
 * the flag and writes nothing. A parent binding that includes this layout still sees
 * hasPendingBindings return true until that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.solnoto.net.R;

public class LyricsPreviewBindingImpl extends LyricsPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so every slot holds a plain view.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_img, 1);
    sViewsWithIds.put(R.id.error_text, 2);
    sViewsWithIds.put(R.id.lyrics_button_preview, 3);
    sViewsWithIds.put(R.id.lyrics_triangle, 4);
    sViewsWithIds.put(R.id.lyrics_text_preview, 5);
    sViewsWithIds.put(R.id.lyrics_scrollview, 6);
    sViewsWithIds.put(R.id.lyrics_text, 7);
    sViewsWithIds.put(R.id.lyrics_gradient, 8);
    sViewsWithIds.put(R.id.pbLoading, 9);
    sViewsWithIds.put(R.id.pbWannaText, 10);
    sViewsWithIds.put(R.id.button_support, 11);
  }

  public LyricsPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 12 slots are the root plus the eleven ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LyricsPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.ProgressBar) bindings[10]
        );
    // Only the root carries a binding tag to clear; the other views were found by id.
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Any id is reported as set and the value is dropped, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending bit; no view is written.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
