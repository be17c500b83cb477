/*
 * Click handler that passes both the held fragment and the clicked view to the static
 * NotAuthorizedFragment.onButtonClick, so the fragment goes in as an argument, not as the
 * receiver.
 */
package app.premium;

import android.view.View;

import com.app.premium.presentation.not_authorized.NotAuthorizedFragment;

public final class NotAuthorizedClickListener implements View.OnClickListener {
  public final NotAuthorizedFragment fragment;

  public NotAuthorizedClickListener(NotAuthorizedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    NotAuthorizedFragment.onButtonClick(this.fragment, view);
  }
}
