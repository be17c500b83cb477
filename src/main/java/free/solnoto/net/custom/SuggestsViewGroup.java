/*
 * FlowLayout that holds a styled label TextView with the suggest text as its first child, both
 * after construction and after each refresh. refresh removes every child and adds that same label
 * back, so callers can append new suggestion views after it.
 */
package free.solnoto.net.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import free.solnoto.net.R;

public class SuggestsViewGroup extends FlowLayout {
	
	TextView suggestTextView;

	public SuggestsViewGroup(Context context) {
		super(context);
		suggestTextView = new TextView(new ContextThemeWrapper(context, R.style.suggest_name_style));
        suggestTextView.setText(R.string.suggest_text);
        addView(suggestTextView);
	}

	public SuggestsViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		suggestTextView = new TextView(new ContextThemeWrapper(context, R.style.suggest_name_style));
        suggestTextView.setText(R.string.suggest_text);
        addView(suggestTextView);
	}
	
	public void refresh() {
		removeAllViews();
        if (suggestTextView != null) {
            addView(suggestTextView);
        } else {
            // Passes a NullPointerException to com.a.a.a.a instead of throwing it, which leaves
            // the layout with no children.
            com.a.a.a.a(new NullPointerException("textView is null!"));
        }
	}

}
