package app.player.listeners;

import android.content.Intent;
import android.view.View;

import com.app.player.PlayerActivity;

/**
 * Click listener that carries a fixed Intent, captured once at construction, for PlayerActivity to
 * act on.
 */
public final class PlayerIntentClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final Intent intent;

    public PlayerIntentClickListener(PlayerActivity playerActivity, Intent intent) {
        this.activity = playerActivity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // The same intent instance is passed on every click, so changes made to it persist between
        // clicks.
        PlayerActivity.onIntentClick(this.activity, this.intent, view);
    }
}
