package app.news.ui;

import android.view.View;

/**
 * Click listener that sends header clicks to the playlist presenter.
 */
public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistPresenter presenter;

    public PlaylistClickListener(PlaylistPresenter playlistPresenter) {
        this.presenter = playlistPresenter;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed along to the holder's dialog handler.
        this.presenter.showDialog(view);
    }
}
