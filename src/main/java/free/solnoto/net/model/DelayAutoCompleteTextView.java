/*
 * AutoCompleteTextView that waits for typing to pause before filtering. Each filter request
 * replaces any pending one and runs 750 ms later, on the thread that created the view.
 */
package free.solnoto.net.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class DelayAutoCompleteTextView extends AutoCompleteTextView {

    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 750;
    private static final int MESSAGE_TEXT_CHANGED = 100;

    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Calls the superclass filtering directly and so bypasses the delaying override.
            // msg.arg1 is always 0 here, because the message is built with obtainMessage(what,
            // obj).
            DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DelayAutoCompleteTextView(Context context) {
        super(context);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Removing the pending message first means that typing "abc" quickly schedules one filter,
        // for "abc", 750 ms after the last key, not three filters.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text),
                DEFAULT_AUTOCOMPLETE_DELAY);
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);
    }
}
