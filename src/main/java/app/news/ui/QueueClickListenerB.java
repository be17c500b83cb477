package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the queue presenter's dismiss handler.
 */
public final class QueueClickListenerB implements View.OnClickListener {
    public final QueuePresenter queue;

    public QueueClickListenerB(QueuePresenter queuePresenter) {
        this.queue = queuePresenter;
    }

    @Override
    public final void onClick(View view) {
        // The presenter and the clicked view are passed to the static handler.
        QueuePresenter.onDismissClick(this.queue, view);
    }
}
