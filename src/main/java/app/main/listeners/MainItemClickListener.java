package app.main.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.ui.activity.MainActivity;

/**
 * A picked search suggestion runs the search, unless the search field is empty.
 */
public final class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        if (!this.activity.isSearchTextEmpty()) {
            this.activity.performSearch();
        }
    }
}
