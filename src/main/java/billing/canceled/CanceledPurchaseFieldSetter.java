/*
 * Assigns the presenter to the canceled-purchase fragment's public field, replacing any presenter
 * set there before.
 */
package billing.canceled;

import com.app.billing.ui.canceled_purchase.CanceledPurchaseScreenFragment;

public final class CanceledPurchaseFieldSetter {

    public static void setListener(final CanceledPurchaseScreenFragment fragment,
                                   final CanceledPurchasePresenter presenter) {
        fragment.presenter = presenter;
    }
}
