package com.app.billing.di;

import com.app.billing.withoutvariants.BillingActivity;
import com.app.billing.withvariants2.BillingWithVariants2Activity;

/** Injects the older subscription screens' presenter and analytics. */
public interface BillingActivityComponent {
    void inject(BillingActivity activity);

    void inject(BillingWithVariants2Activity activity);
}
