package com.app.billing.withoutvariants;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.billing.PurchaseManager;

import com.app.tools.billing.DeviceServicesSubscriptionDataSource;
import com.app.tools.billing.DeviceServicesSubscriptionDataSource.PurchaseOptions;

/**
 * Picks the subscription screen's state from the market's answer: purchased, or not yet; after a
 * purchase started here comes back paid, the backup offer follows.
 */
public class BillingPresenter implements BillingContract.Presenter {

    private static final String SKU = "without_advertisement_rub_159";

    private final PurchaseManager purchaseManager;
    private final DeviceServicesSubscriptionDataSource billingDataSource;
    private BillingContract.View view;
    private boolean purchaseStarted;

    public BillingPresenter(@NonNull final PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
        this.billingDataSource = new DeviceServicesSubscriptionDataSource(purchaseManager);
    }

    @Override
    public void init(@NonNull final BillingContract.View view, final Intent intent, final String sku) {
        this.view = view;
        if (purchaseManager.isPurchased()) {
            view.showPurchasedScreen();
            if (purchaseStarted) {
                purchaseStarted = false;
                view.showBackupOfferScreen();
            }
        } else {
            view.showInactivePurchaseScreen();
        }
    }

    @Override
    public void onUnsubscribe() {
        view.cancelPurchase(SKU);
    }

    @Override
    public void onExtend(final String sku) {
        view.startBillingFlow(billingDataSource, sku, new PurchaseOptions());
    }

    @Override
    public void onSubscribe(final String sku) {
        purchaseStarted = true;
        view.startBillingFlow(billingDataSource, sku, new PurchaseOptions());
    }

    @NonNull
    @Override
    public String getSku() {
        return SKU;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
