/*
 * Click listener that passes its stored m8_2 object and the clicked view to p8_2.a.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.m8_2;
import com.my.target.p8_2;

public final class ViewItemClickBridge implements View.OnClickListener {
    public final p8_2 owner;
    public final m8_2 item;

    public ViewItemClickBridge(p8_2 listItemHandler, m8_2 indexedClickListener) {
        this.owner = listItemHandler;
        this.item = indexedClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Has the same shape as ItemViewClickBridge, but the receiver here is a p8_2 rather than a
        // pb_2.
        this.owner.a(this.item, view);
    }
}
