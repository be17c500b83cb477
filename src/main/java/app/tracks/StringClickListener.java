/*
 * Click handler for one search string. It first calls openPopularSearch on the view holder, then
 * calls openSearch with the stored value.
 */
package app.tracks;

import android.view.View;

public final class StringClickListener implements View.OnClickListener {
    public final OnlineSearchViewHolder presenter;
    public final String value;

    public StringClickListener(OnlineSearchViewHolder presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override public final void onClick(View view) {
        presenter.openPopularSearch();
        presenter.openSearch(value);
    }
}
