/*
 * Holds typed references to the views of a native ad layout, so code using the binding reads the
 * views as fields instead of looking them up. The constructor sets each reference once, and none
 * is reassigned afterwards. The class is abstract; NativeAdLayoutBindingImpl fills the fields from
 * the views it maps in the inflated root.
 */
package nativead.layout;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.appodeal.ads.nativead.NativeIconView;

public abstract class NativeAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final NativeIconView iconView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView sponsoredView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track;
   * NativeAdLayoutBindingImpl passes 0.
   */
  protected NativeAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineCenter,
      Guideline guidelineBottom, TextView titleView, Button callToActionButton,
      TextView descriptionView, NativeIconView iconView, RatingBar ratingBar,
      TextView sponsoredView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineCenter = guidelineCenter;
    this.guidelineBottom = guidelineBottom;
    this.titleView = titleView;
    this.callToActionButton = callToActionButton;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.ratingBar = ratingBar;
    this.sponsoredView = sponsoredView;
  }
}
