package com.app.billing.di;

import com.app.billing.withoutvariants.BillingActivity;

/** Injects the subscription screen's presenter and analytics. */
public interface BillingActivityComponent {
    void inject(BillingActivity activity);
}
