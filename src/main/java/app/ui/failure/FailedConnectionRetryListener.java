package app.ui.failure;

import android.view.View;

import com.app.billing.ui.failed_internet_connection.FailedInternetConnectionFragment;

/**
 * Retry button listener; forwards the click and view to the fragment's retry handler,
 * keeping the fragment reference final.
 */
public final class FailedConnectionRetryListener implements View.OnClickListener {

	public FailedConnectionRetryListener(FailedInternetConnectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.onRetryClick(view);
	}

	public final FailedInternetConnectionFragment owner;
}
