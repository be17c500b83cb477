package app.tracks;

import app.cipher.AppPreferences;
import android.content.Context;
import android.view.View;

/**
 * Hides the daily playlist's information section and saves, under the Context given at
 * construction, that it stays hidden.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final DorveLioViewHolder presenter;
    public final Context context;

    public ContextClickListener(DorveLioViewHolder presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override public final void onClick(View view) {
        presenter.getRemoveInfoSection().invoke();
        AppPreferences.setNeedToShowDorveLioInfo(context, false);
    }
}
