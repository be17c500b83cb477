/*
 * Click listener that passes its stored m8_2 object and the clicked view to pb_2.a.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.m8_2;
import com.my.target.pb_2;

public final class ItemViewClickBridge implements View.OnClickListener {
    public final pb_2 owner;
    public final m8_2 item;

    public ItemViewClickBridge(pb_2 itemTapHandler, m8_2 indexedClickListener) {
        this.owner = itemTapHandler;
        this.item = indexedClickListener;
    }

    @Override
    public final void onClick(View view) {
        // The m8_2 object is fixed at construction, and only the view varies between clicks.
        this.owner.a(this.item, view);
    }
}
