/*
 * Click listener that passes the captured MenuViewHolder and the clicked view to
 * MenuViewHolder.onRowClick.
 */
package app.ui2;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final MenuViewHolder target;

    public OwnerClickListener(MenuViewHolder menuViewHolder) {
        this.target = menuViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MenuViewHolder.onRowClick(this.target, view);
    }
}
