/*
 * Screen that shows the subscription state for the without_advertisment purchase and lets the user
 * start a purchase or open the unsubscribe page. onCreate binds the views, wires the two click
 * listeners, calls billingClient.c, attaches a BillingListener and then fills the views through
 * unregisterActivity. onResume passes a BillingResumeListener to billingClient.d().a.
 * onActivityResult hands every activity result to billingClient.
 */
package free.solnoto.net.billing;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import free.solnoto.net.AppUtils;
import free.solnoto.net.R;
import free.solnoto.net.SolnotoApp;
import free.solnoto.net.ui.activity.BaseActivity;

import org.a.a.a.ab;
import org.a.a.a.ad;
import org.a.a.a.bd;
import org.a.a.a.s;

public class BillingActivity extends BaseActivity {

    private Button subscribeButton;
    private TextView billingText;
    private TextView unsubscribeTextView;

    /**
     * Built during field initialization from this activity and the application's billing object,
     * so it exists before onCreate runs.
     */
    final org.a.a.a.a billingClient = ab.a(this, SolnotoApp.instance.getBilling());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_dialog);

        subscribeButton = (Button) findViewById(R.id.subscribe_button);
        subscribeButton.setOnClickListener(subscribeClickListener);

        billingText = (TextView) findViewById(R.id.billing_text);

        unsubscribeTextView = (TextView) findViewById(R.id.unsubscribe_textview);
        // ORs in the underline flag, which keeps the paint flags that are already set.
        unsubscribeTextView.setPaintFlags(unsubscribeTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        unsubscribeTextView.setOnClickListener(unsubscribeClickListener);

        billingClient.c();
        billingClient.a(new BillingListener(this));

        // Must run after the findViewById calls above, because it changes the visibility and text
        // of the three views bound there.
        unregisterActivity();
    }

    View.OnClickListener subscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startPurchase();
        }
    };

    View.OnClickListener unsubscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openBillingInfo();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        billingClient.d().a(new BillingResumeListener(this));
    }

    /**
     * Chooses one of three layouts. When subscription.h is true, it shows the unsubscribe link and
     * the active text with the formatted subscription.d. A purchase with subscription.h false
     * shows an extend button and text with that same date. No purchase shows the plain subscribe
     * button and text. The purchase is read as the first element of
     * SolnotoApp.billingInventory.a(), and only when hasPurchase reports without_advertisment.
     */
    final void unregisterActivity() {
        bd subscription = null;
        if (SolnotoApp.instance.hasPurchase("without_advertisment")) {
            subscription = (bd) SolnotoApp.billingInventory.a().get(0);
        }

        if (subscription != null && subscription.h) {
            // show unsubscribe info
            subscribeButton.setVisibility(View.GONE);
            unsubscribeTextView.setVisibility(View.VISIBLE);
            String date =  AppUtils.formatDate(subscription.d);
            billingText.setText(getString(R.string.billing_active_text, date));
        } else {
            if (subscription != null) {
                // show subscribe info
                subscribeButton.setVisibility(View.VISIBLE);
                subscribeButton.setText(R.string.extend_subscribe_button_text);
                unsubscribeTextView.setVisibility(View.GONE);
                String date =  AppUtils.formatDate(subscription.d);
                billingText.setText(getString(R.string.extend_billing_active_text, date));

            } else {
                subscribeButton.setVisibility(View.VISIBLE);
                subscribeButton.setText(R.string.subscribe_button_text);
                unsubscribeTextView.setVisibility(View.GONE);
                billingText.setText(R.string.billing_text);
            }
        }
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * The purchase call runs inside the ad callback given to billingClient.b. That callback logs
     * the received s value, then passes "subs", "without_advertisment", the payload string and
     * billingClient.a() to inventory.a.
     */
    final void startPurchase() {
        billingClient.b(new ad() {
            @Override
            public void a(s inventory) {
                Log.d("billing", "InventoryLoadedListener - " + inventory.toString());
                String payLoad = "<DEVELOPER_PAYLOAD>";
                inventory.a("subs", "without_advertisment", payLoad, billingClient.a());
            }
        });
    }

    /**
     * Forwards every request code, result code and Intent to billingClient.a after the superclass
     * call, without filtering them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        billingClient.a(requestCode, resultCode, data);
    }

    final void openBillingInfo() {
        AppUtils.openUnsubscribePage(this);
    }
}
