package app.news.ui;

import android.view.View;

/**
 * Click listener that sends clicks to the music set holder's cut button handler.
 */
public final class QueueClickListenerB implements View.OnClickListener {
    public final MusicSetViewHolder queue;

    public QueueClickListenerB(MusicSetViewHolder musicSetViewHolder) {
        this.queue = musicSetViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed to the music set holder's handler.
        this.queue.onCutButtonClicked(view);
    }
}
