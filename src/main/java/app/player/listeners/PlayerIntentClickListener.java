package app.player.listeners;

import android.content.Intent;
import android.view.View;

import com.app.player.PlayerActivity;

/**
 * Click listener that starts a fixed Intent, captured once at construction, from PlayerActivity
 * (the lyrics error's support button).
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
        this.activity.startActivity(this.intent);
    }
}
