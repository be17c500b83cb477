package app.player.listeners;

import android.view.View;

import com.app.player.PlayerActivity;

/**
 * The skip-next button: skips to the next track through PlayerActivity's presenter, holding the activity for as long as the view keeps
 * this listener.
 */
public final class PlayerQualityClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerQualityClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
                this.activity.getPlayerPresenter().skipToNext();
    }
}
