package com.app.billing.withoutvariants;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.app.tools.billing.DeviceServicesSubscriptionDataSource;
import com.app.tools.billing.DeviceServicesSubscriptionDataSource.PurchaseOptions;
import com.app.tools.subscription.SubscriptionDuration;

/** The subscription screen's view and presenter. */
public interface BillingContract {

    interface View {
        void cancelPurchase(@NonNull String currentSku);

        void showCancelDialog();

        void showExtendDialog();

        void showBillingUnavailable();

        void loadBillingImage(int imageRes);

        void showSubscriptionPrivileges(@NonNull Privilege[] privileges);

        void showPurchasedScreen();

        void showActivePurchaseScreen();

        void showInactivePurchaseScreen();

        void showSubscriptionPrice(@NonNull String price);

        void showSecondaryText(@NonNull SubscriptionDuration subscriptionDuration);

        void showBackupOfferScreen();

        void startBillingFlow(@NonNull DeviceServicesSubscriptionDataSource billingDataSource, String sku, PurchaseOptions options);
    }

    interface Presenter {
        void init(@NonNull View view, Intent intent, String sku);

        void onUnsubscribe();

        void onExtend(String sku);

        void onSubscribe(String sku);

        @NonNull
        String getSku();

        void destroy();
    }
}
