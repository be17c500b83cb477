/*
 * Click listener that asks the held activity's player presenter to toggle shuffle mode. The
 * presenter is fetched on each click, not at construction.
 */
package app.player.listeners;

import android.view.View;

import com.app.player.PlayerActivity;

public final class PlayerShuffleClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerShuffleClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
                this.activity.getPlayerPresenter().toggleShuffleMode();
    }
}
