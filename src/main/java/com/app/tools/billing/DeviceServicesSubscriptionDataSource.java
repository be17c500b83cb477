package com.app.tools.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.billing.PurchaseManager;

/** Starts the market's purchase of a subscription SKU through the app's purchase manager. */
public class DeviceServicesSubscriptionDataSource {

    private final PurchaseManager purchaseManager;

    public DeviceServicesSubscriptionDataSource(@NonNull final PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    public void launchBillingFlow(@NonNull final Activity activity, final String sku, final PurchaseOptions options) {
        purchaseManager.launchPurchaseById(activity, sku);
    }

    /** Options of one purchase flow. */
    public static class PurchaseOptions {
    }
}
