/*
 * Hosts the search screen, keeps the fragment found in the layout, and routes the search key and
 * left D-pad presses to it depending on whether the fragment reports an active search.
 */
package net.solnoto.tv.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import net.solnoto.tv.ui.LeanbackActivity;
import net.solnoto.tv.ui.R;

public class SearchActivity extends LeanbackActivity {

    private SearchFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        searchFragment = (SearchFragment) getFragmentManager().findFragmentById(R.id.search_fragment);
    }

    @Override
    public boolean onSearchRequested() {
        // An active search opens a fresh SearchActivity on top; otherwise the fragment handles the
        // request itself, and returning true marks the request as consumed.
        if (searchFragment.isSearchActive()) {
            startActivity(new Intent(this, SearchActivity.class));
        } else {
            searchFragment.n_();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (!searchFragment.isSearchActive()) {
                searchFragment.focusSearchBar();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
