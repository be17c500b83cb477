/*
 * Shows the subscription screen: subscribe button, price, explanatory texts and an underlined link
 * to the platform's subscription page. onCreate takes SubscriptionManager and UserSession from
 * App, creates billingClient with m.a from the manager's getBilling(), calls c() and a(this) on
 * it, and renders getPurchase() at once. Each onResume requests the subs entry for the session's
 * SKU again, with this activity as callback. The three a(...) overrides either re-render the state
 * or log. Activity results go to billingClient, and onDestroy calls billingClient.a() before
 * super.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.App;
import com.app.AppLogger;
import com.app.AppUtils;
import com.app.tools.billing.SubscriptionManager;
import com.app.tools.billing.UserSession;
import com.flurry.android.FlurryAgent;

import free.solnoto.net.R;

import java.util.HashMap;

import org.b.a.a.ac;
import org.b.a.a.ak;
import org.b.a.a.ar;
import org.b.a.a.g_2;
import org.b.a.a.m;
import org.b.a.a.v;

public class BillingActivity extends AppCompatActivity implements ak<ac>, v.a_2 {
    private org.b.a.a.a_2 billingClient;
    private Button subscribeButton;
    private TextView billingText;
    private TextView billingText2;
    private TextView unsubscribeText;
    private TextView priceText;
    private UserSession userSession;
    private SubscriptionManager subscriptionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_dialog);
        subscribeButton = (Button) findViewById(R.id.subscribe_button);
        billingText = (TextView) findViewById(R.id.billing_text);
        billingText2 = (TextView) findViewById(R.id.billing_text2);
        unsubscribeText = (TextView) findViewById(R.id.unsubscribe_textview);
        priceText = (TextView) findViewById(R.id.billing_price_text);



        // OR-ing the underline flag keeps the paint flags the view already has.
        unsubscribeText.setPaintFlags(unsubscribeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        unsubscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubscriptionPage();
            }
        });

        subscriptionManager = ((App) getApplicationContext()).getSubscriptionManager();
        userSession = ((App) getApplicationContext()).getUserSession();
        billingClient = m.a(this, subscriptionManager.getBilling());
        billingClient.c();
        billingClient.a(this);

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first callback fills the builder with the subs type, the session's SKU and
                // billingClient.b(); the second overload does nothing.
                billingClient.b(new m.a_2() {
                    @Override
                    public void a(g_2 builder) {
                        builder.a("subs", userSession.getSku(), "egkjw8934rfj49f", billingClient.b());
                    }

                    @Override
                    public void a(g_2 builder, String id, boolean isSelf) {
                    }
                });
            }
        });

        // Renders the stored state right away; the load started in onResume may later replace it.
        showSubscriptionState(subscriptionManager.getPurchase());


        // The analytics event is logged only when a from extra is present; start() always puts
        // one, though its value can be null.
        if (getIntent() != null && getIntent().getStringExtra("from") != null) {
            String from = getIntent().getStringExtra("from");
            HashMap<String, String> map = new HashMap<>();
            map.put("from", from);
            FlurryAgent.logEvent("openBillingActivity", map);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the state is requested again whenever the screen returns to the
        // foreground.
        loadSubscriptionStatus();
    }

    private void loadSubscriptionStatus() {
        billingClient.d().a(v.d_2.b().c().a("subs", userSession.getSku()), this);
    }

    /**
     * Three layouts. Non-null with h true hides subscribe and price, shows the unsubscribe link
     * and puts the formatted d into the active text. Non-null with h false shows the extend button
     * and extend text with d. Null shows the plain subscribe button, the price and the second
     * text.
     */
    private void showSubscriptionState(ac subs) {
        if (subs != null && subs.h) {
            subscribeButton.setVisibility(View.GONE);
            unsubscribeText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
            billingText2.setVisibility(View.GONE);
            String nextDate = AppUtils.formatDate(subs.d);
            billingText.setText(getString(R.string.billing_active_text, nextDate));
        } else if (subs != null) {
            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setText(R.string.extend_subscribe_button_text);
            unsubscribeText.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            billingText2.setVisibility(View.GONE);
            String nextDate = AppUtils.formatDate(subs.d);
            billingText.setText(getString(R.string.extend_billing_active_text, nextDate));
        } else {
            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setText(R.string.subscribe_button_text);
            priceText.setVisibility(View.VISIBLE);
            unsubscribeText.setVisibility(View.GONE);
            billingText.setText(R.string.billing_text);
            billingText2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(ac purchase) {
        // onPurchased is called only when e equals PURCHASED, but the state is rendered for any
        // object passed in.
        if (purchase.e == ac.a_2.PURCHASED) {
            subscriptionManager.onPurchased();
        }
        showSubscriptionState(purchase);
        AppLogger.log("BillingActivity", "onSuccess - " + purchase.toString());
    }

    @Override
    public void a(int response, Exception e) {
        // Errors are only logged and the screen stays as it was.
        AppLogger.log("BillingActivity", "onError - " + e.toString());
    }

    @Override
    public void a(v.c_2 products) {
        // Only the first element of each list is used. An empty list leaves the state or price
        // unchanged, and the price reads as that element's b followed by the month string.
        if (products.a("subs").a().size() > 0 && products.a("subs").a().get(0) != null) {
            showSubscriptionState(products.a("subs").a().get(0));
        }
        if (products.a("subs").b().size() > 0 && products.a("subs").b().get(0) != null) {
            priceText.setText(products.a("subs").b().get(0).b + " " + getString(R.string.billing_month_text));
        }
        AppLogger.log("BillingActivity", "onLoaded - " + products.toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is passed on to billingClient, whatever the request code.
        billingClient.a(requestCode, resultCode, data);
    }

    private void openSubscriptionPage() {
        AppUtils.openSubscriptions(this);
    }

    @Override
    protected void onDestroy() {
        // billingClient.a() is called before super.onDestroy.
        billingClient.a();
        super.onDestroy();
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * The from value is read back in onCreate and logged with the openBillingActivity event.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
