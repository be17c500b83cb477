/*
 * Sets the activity's public presenter field to the given presenter, overwriting any presenter
 * already held there.
 */
package ads;

import fenvelia.FenveliaDialogPresenter;

import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity;

public final class FenveliaDialogHelper {

    public static void setDialogListener(final FenveliaDialogActivity dialogActivity,
                                         final FenveliaDialogPresenter fenveliaDialogPresenter) {
        dialogActivity.fenveliaDialogPresenter = fenveliaDialogPresenter;
    }
}
