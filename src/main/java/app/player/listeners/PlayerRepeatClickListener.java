/*
 * Click listener that asks the held activity's player presenter to toggle repeat mode. The
 * presenter is fetched on each click, not at construction.
 */
package app.player.listeners;

import android.view.View;

import com.app.player.PlayerActivity;

public final class PlayerRepeatClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerRepeatClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
                this.activity.getPlayerPresenter().toggleRepeatMode();
    }
}
