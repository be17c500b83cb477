package app.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Typed key for looking up views; each constant is a distinct instance, compared by identity.
 */
public class ViewType<T extends View> {
    public final Class<T> viewClass;
    /**
     * Several keys share the same view class, so lookups must never match by viewClass alone; two
     * keys with ViewGroup.class stay different.
     */
    public static final ViewType<ViewGroup> FIRST_GROUP = new ViewType(ViewGroup.class);
    public static final ViewType<ViewGroup> SECOND_GROUP = new ViewType(ViewGroup.class);
    public static final ViewType<View> FIRST_VIEW = new ViewType(View.class);
    public static final ViewType<View> SECOND_VIEW = new ViewType(View.class);
    public static final ViewType<View> THIRD_VIEW = new ViewType(View.class);
    public static final ViewType<View> FOURTH_VIEW = new ViewType(View.class);
    public static final ViewType<TextView> FIRST_TEXT = new ViewType(TextView.class);
    public static final ViewType<TextView> SECOND_TEXT = new ViewType(TextView.class);
    public static final ViewType<TextView> THIRD_TEXT = new ViewType(TextView.class);
    public static final ViewType<SeekBar> SEEK_BAR = new ViewType(SeekBar.class);
    public static final ViewType<TextView> FOURTH_TEXT = new ViewType(TextView.class);
    public static final ViewType<TextView> FIFTH_TEXT = new ViewType(TextView.class);
    public static final ViewType<View> FIFTH_VIEW = new ViewType(View.class);
    public static final ViewType<ViewGroup> THIRD_GROUP = new ViewType(ViewGroup.class);
    public static final ViewType<View> SIXTH_VIEW = new ViewType(View.class);
    public static final ViewType<View> SEVENTH_VIEW = new ViewType(View.class);
    public static final ViewType<View> EIGHTH_VIEW = new ViewType(View.class);
    public static final ViewType<View> NINTH_VIEW = new ViewType(View.class);

    /**
     * Protected so keys are only created here or by subclasses, keeping the set of keys
     * controlled.
     */
    protected ViewType(Class<T> viewClass) {
        this.viewClass = viewClass;
    }
}
