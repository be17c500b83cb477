package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the music set holder's info dialog handler.
 */
public final class QueueClickListenerE implements View.OnClickListener {
    public final MusicSetViewHolder queue;

    public QueueClickListenerE(MusicSetViewHolder musicSetViewHolder) {
        this.queue = musicSetViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed to the music set holder's handler.
        this.queue.showInfoDialog(view);
    }
}
