package com.app.billing.di;

/** Makes the subscription screen's component; one is kept while a purchase flow runs. */
public interface BillingActivityInjector {
    BillingActivityComponent createComponent();

    void onComponentInjected();

    void retainComponent(BillingActivityComponent component);
}
