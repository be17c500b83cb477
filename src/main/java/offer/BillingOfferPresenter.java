package offer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import free.solnoto.net.R;
import product.BillingProduct;

/**
 * Drives the offer screen: its launching intent's "extra_open_screen" picks the unsubscribe
 * confirmation ("open_unsubscribe") or the backup offer ("open_backup_offer").
 */
public final class BillingOfferPresenter {

    private static final Offer[] OFFERS = {
            new Offer(R.drawable.billing_offer_icon, R.string.billing_offer_no_ads),
            new Offer(R.drawable.billing_offer_icon, R.string.billing_offer_downloads),
            new Offer(R.drawable.billing_offer_icon, R.string.billing_offer_background_play),
    };

    private final Context context;
    private final BillingProduct product = new BillingProduct(R.drawable.billing_image_has_subscribe);
    @Nullable
    private BillingOfferView view;

    public BillingOfferPresenter(@NonNull Context context) {
        this.context = context;
    }

    public void init(@NonNull BillingOfferView view, @Nullable Intent intent) {
        this.view = view;
        final String screen = intent != null ? intent.getStringExtra("extra_open_screen") : null;
        if ("open_unsubscribe".equals(screen)) {
            view.showUnsubscribeConfirm(product);
            view.showOffers(OFFERS);
        } else {
            view.showBackupOffer(product);
        }
    }

    public void onBackupConfirm() {
        if (view == null) return;
        view.makeBackup();
        view.closeScreen();
    }

    /**
     * Opens the store's page of the subscription [productId], or its subscriptions page when there
     * is none.
     */
    public void onUnsubscribeConfirm(@Nullable String productId) {
        if (view == null) return;
        String url = context.getString(R.string.store_subscriptions_url);
        if (!TextUtils.isEmpty(productId)) {
            url = context.getString(R.string.store_subscription_details_url_form, productId, context.getPackageName());
        }
        view.openUnsubscribeScreen(Uri.parse(url));
        view.closeScreen();
    }

    public void onCancel() {
        if (view != null) view.closeScreen();
    }

    public void release() {
        view = null;
    }
}
