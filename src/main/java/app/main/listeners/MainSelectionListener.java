/*
 * Forwards the index of a clicked navigation menu item, unchanged, to the held MainActivity's
 * onDrawerItemSelected.
 */
package app.main.listeners;

import com.app.ui.activity.MainActivity;

import app.navigation_view.NavigationViewController;

public final class MainSelectionListener implements NavigationViewController.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainSelectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(int i) {
        this.activity.onDrawerItemSelected(i);
    }
}
