package offer;

import android.net.Uri;

import androidx.annotation.NonNull;

import product.BillingProduct;

/**
 * The offer screen: the backup offer after a purchase, or the unsubscribe confirmation with what the
 * subscription gives.
 */
public interface BillingOfferView {

    void showBackupOffer(@NonNull BillingProduct products);

    void showUnsubscribeConfirm(@NonNull BillingProduct products);

    void showOffers(@NonNull Offer[] offers);

    void openUnsubscribeScreen(@NonNull Uri uri);

    void makeBackup();

    void closeScreen();
}
