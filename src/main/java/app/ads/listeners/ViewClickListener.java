/*
 * Click listener that forwards the clicked view to b on the c1_2 handler captured at construction.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.c1_2;

public final class ViewClickListener implements View.OnClickListener {

    public final c1_2 clickHandler;

    public ViewClickListener(c1_2 clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View view) {
        clickHandler.b(view);
    }
}
