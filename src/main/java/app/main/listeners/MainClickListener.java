package app.main.listeners;

import android.view.View;

import com.app.ui.activity.MainActivity;

/**
 * Holds the activity so a click on its search field reaches the activity's handler.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSearchFieldClicked(view);
    }
}
