/*
 * Typed keys for views: each static constant is a distinct instance that records the View subclass
 * its view must be. The generic parameter lets ViewFinder.requireView return that subclass without
 * a cast at the call site. Equality is identity because equals is not overridden, so two keys with
 * the same class, such as bodyText and subtitleText, stay distinct.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class ViewType<T extends View> {
    /**
     * Runtime class token matching T, usable for checks or casts where the generic type is erased.
     */
    public final Class<T> viewClass;
    /**
     * A raw new ViewType(...) is assigned to a parameterized field, which is an unchecked
     * conversion; the class literal and the declared type argument must be kept in agreement by
     * hand.
     */
    public static final ViewType<ViewGroup> rootGroup = new ViewType(ViewGroup.class);
    public static final ViewType<ViewGroup> contentGroup = new ViewType(ViewGroup.class);
    public static final ViewType<View> headerView = new ViewType(View.class);
    public static final ViewType<View> overlayView = new ViewType(View.class);
    public static final ViewType<View> iconView = new ViewType(View.class);
    public static final ViewType<View> badgeView = new ViewType(View.class);
    public static final ViewType<TextView> bodyText = new ViewType(TextView.class);
    public static final ViewType<TextView> subtitleText = new ViewType(TextView.class);
    public static final ViewType<TextView> remainingText = new ViewType(TextView.class);
    public static final ViewType<SeekBar> progressBar = new ViewType(SeekBar.class);
    public static final ViewType<TextView> positionText = new ViewType(TextView.class);
    public static final ViewType<TextView> durationText = new ViewType(TextView.class);
    public static final ViewType<View> footerView = new ViewType(View.class);
    public static final ViewType<ViewGroup> wrapperGroup = new ViewType(ViewGroup.class);
    public static final ViewType<View> closeView = new ViewType(View.class);
    public static final ViewType<View> skipView = new ViewType(View.class);
    public static final ViewType<View> endCardView = new ViewType(View.class);
    public static final ViewType<View> logoView = new ViewType(View.class);

    /**
     * Protected, so new keys can come only from this class, its subclasses or the app.view
     * package.
     */
    protected ViewType(Class<T> viewClass) {
        this.viewClass = viewClass;
    }
}
