package app.ui.player;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Menu listener; the returned boolean from the fragment's filter menu handler says whether the click was
 * handled.
 */
public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

	public PopupMenuItemListener(PlayerFragment owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		return PlayerFragment.onFilterMenuItemClick(owner, item);
	}

	public final PlayerFragment owner;
}
