package net.solnoto.tv.ui;

import android.app.Activity;
import android.content.Intent;

import net.solnoto.tv.ui.search.SearchActivity;

/**
 * Base of the TV screens that host leanback fragments: the remote's search key opens the search
 * screen.
 */
public abstract class LeanbackActivity extends Activity {

    @Override
    public boolean onSearchRequested() {
        startActivity(new Intent(this, SearchActivity.class));
        return true;
    }
}
