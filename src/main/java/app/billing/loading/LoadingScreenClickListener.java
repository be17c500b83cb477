package app.billing.loading;

import android.view.View;

import com.app.billing.ui.loading.LoadingScreenFragment;

/**
 * Click listener that routes clicks to the fragment's handleClick, passing the clicked
 * view.
 */
public final class LoadingScreenClickListener implements View.OnClickListener {
    public final LoadingScreenFragment fragment;

    public LoadingScreenClickListener(LoadingScreenFragment loadingScreenFragment) {
        this.fragment = loadingScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.handleClick(view);
    }
}
