package app.main.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.ui.activity.MainActivity;

/**
 * Passes all four adapter callback arguments straight through to the activity's search-item
 * handler without checking or changing them.
 */
public final class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MainActivity.onSearchItemClickStatic(this.activity, adapterView, view, i, j);
    }
}
