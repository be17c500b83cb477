/*
 * Click listener that asks the held activity's player presenter to toggle between play and pause.
 * The presenter is looked up on each click.
 */
package app.player.listeners;

import android.view.View;

import com.app.player.PlayerActivity;

public final class PlayerToggleClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerToggleClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
                this.activity.getPlayerPresenter().togglePlayPause();
    }
}
