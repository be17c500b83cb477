/*
 * Click handler that ignores the clicked view and asks the held PlayHistoryFragment to start its
 * popular section.
 */
package app.playhistory;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
  public final PlayHistoryFragment target;

  public ClickListener(PlayHistoryFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    this.target.startPopularSection();
  }
}
