package app.player.listeners;

import android.view.View;

import com.app.player.PlayerActivity;

/**
 * The skip-previous button: skips to the previous track through PlayerActivity's presenter, holding the activity for as long as the view keeps this
 * listener.
 */
public final class PlayerSeekClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerSeekClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
                this.activity.getPlayerPresenter().skipToPrevious();
    }
}
