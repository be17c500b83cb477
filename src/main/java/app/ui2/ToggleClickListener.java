/*
 * Click listener that passes the captured LoginMenuViewHolder and the clicked view to
 * LoginMenuViewHolder.onLoginRowClick.
 */
package app.ui2;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final LoginMenuViewHolder target;

    public ToggleClickListener(LoginMenuViewHolder loginMenuViewHolder) {
        this.target = loginMenuViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LoginMenuViewHolder.onLoginRowClick(this.target, view);
    }
}
