/*
 * Forwards a click to the adapter's current OnItemClickListener, reporting the view stored at
 * construction together with the holder's layout position.
 */
package app.tracks;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final SimpleTextAdapter presenter;
    public final View view;
    public final SimpleTextAdapter.TextViewHolder callback;

    public ViewClickListener(SimpleTextAdapter presenter, View view, SimpleTextAdapter.TextViewHolder callback) {
        this.presenter = presenter;
        this.view = view;
        this.callback = callback;
    }

    @Override public final void onClick(View view) {
        // The listener is read when the click happens, so one set after this object was built
        // still gets the event; if none is set, the click is dropped.
        SimpleTextAdapter.OnItemClickListener onItemClickListener = presenter.getOnItemClickListener();
        if (onItemClickListener != null) {
            // this.view is the stored view, not the clicked view that the parameter names.
            // getLayoutPosition is read at click time, so it reflects any moves since the holder
            // was bound.
            onItemClickListener.onItemClick(this.view, callback.getLayoutPosition());
        }
    }
}
