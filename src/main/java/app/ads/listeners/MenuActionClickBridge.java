/*
 * Click listener that forwards its stored MenuAction together with the clicked view to g_2.a.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.common.menu.MenuAction;

public final class MenuActionClickBridge implements View.OnClickListener {
    public final com.my.target.g_2 owner;
    public final MenuAction action;

    public MenuActionClickBridge(com.my.target.g_2 pushTokenApi, MenuAction menuAction) {
        this.owner = pushTokenApi;
        this.action = menuAction;
    }

    @Override
    public final void onClick(View view) {
        // Only the view varies between clicks, while the MenuAction stays the one bound at
        // construction.
        this.owner.a(this.action, view);
    }
}
