package net.solnoto.tv.ui.error;

import android.os.Bundle;

import net.solnoto.tv.ui.R;

/**
 * Shows the "errorText" argument; its button goes back to the screen it replaced.
 */
public class ErrorFragment extends androidx.leanback.app.ErrorFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.tv_app_name));
        setDefaultBackground(true);
        setMessage(getArguments() != null ? getArguments().getString("errorText") : null);
        setButtonText(getString(R.string.tv_error_back));
        setButtonClickListener(view -> getFragmentManager().popBackStack());
    }
}
