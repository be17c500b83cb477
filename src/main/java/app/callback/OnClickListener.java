package app.callback;

import android.view.View;

/**
 * Data binding's click callback: hands a view's click on to its binding together with the id of
 * the click expression it stands for.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    /** The binding that runs the click expression with the given id. */
    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
