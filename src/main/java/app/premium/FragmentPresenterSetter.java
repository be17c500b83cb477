/*
 * Writes the given TrialPresenter directly into the presenter field of a NotAuthorizedFragment,
 * replacing any presenter already there.
 */
package app.premium;

import com.app.premium.presentation.not_authorized.NotAuthorizedFragment;

import premium.presentation.TrialPresenter;

public final class FragmentPresenterSetter {
  public static void setPresenter(NotAuthorizedFragment instance, TrialPresenter presenter) {
    instance.presenter = presenter;
  }
}
