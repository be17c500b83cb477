/*
 * Subscription purchase screen acting as the view of a presenter. onCreate injects dependencies
 * first, binds the views, sets up the privileges list and description, and logs an open event when
 * the launch intent names its source. The presenter is initialised on every onResume with the
 * current SKU. It then switches the screen among inactive, active and purchased states, fills in
 * the price, duration and privileges, and requests dialogs or the billing flow. Button clicks
 * route back to the presenter with the SKU it supplies itself, and unsubscribe or backup offers go
 * to BillingOfferDialogActivity through the extra_open_screen extra.
 */
package com.app.billing.withoutvariants;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.App;
import com.app.AppLogger;
import com.app.billing.ui.offerdialog.BillingOfferDialogActivity;
import com.app.billing.BillingUnavailableDialog;
import com.app.billing.di.BillingActivityComponent;
import com.app.billing.di.BillingActivityInjector;
import com.app.tools.billing.DeviceServicesSubscriptionDataSource;
import com.app.tools.billing.DeviceServicesSubscriptionDataSource.PurchaseOptions;
import com.app.tools.subscription.SubscriptionDuration;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import analytics.Analytics;
import app.analytics4.EventParams;
import app.logging3.StringUtils;

import free.solnoto.net.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillingActivity extends AppCompatActivity implements BillingContract.View {

    private android.view.View closeButton;
    private Button subscribeButton;
    private TextView subscribeDescription;
    private Button unsubscribeButton;
    private TextView bottomTextMain;
    private TextView bottomTextSecondary;
    private TextView titleView;
    private ImageView imageView;
    private BillingContract.Presenter presenter;
    private Analytics analytics;
    private PrivilegesAdapter privilegesAdapter;
    private RecyclerView privilegesList;
    /**
     * Component created for this screen; it is kept so startBillingFlow can pass it to
     * billingComponent before a purchase starts.
     */
    private BillingActivityComponent billingClient;
    /**
     * App-level injector that creates the screen component and is told when injection has
     * finished.
     */
    private BillingActivityInjector billingComponent;

    public void setPresenter(@NonNull final BillingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setAnalytics(@NonNull final Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_activity);
        // Runs before the views are bound because it sets presenter and analytics, and the
        // analytics call below depends on it.
        initBilling();
        titleView = (TextView) findViewById(R.id.billing_title);
        subscribeButton = (Button) findViewById(R.id.billing_subscribe_button);
        subscribeDescription = (TextView) findViewById(R.id.billing_subscribe_button_description);
        unsubscribeButton = (Button) findViewById(R.id.billing_unsubscribe_button);
        bottomTextMain = (TextView) findViewById(R.id.billing_bottom_text_main);
        bottomTextSecondary = (TextView) findViewById(R.id.billing_bottom_text_secondary);
        imageView = (ImageView) findViewById(R.id.billing_image);
        closeButton = findViewById(R.id.close_button);
        initPrivilegesList();
        // The open event is sent only when the intent carries a non-null from extra, which becomes
        // the event's from parameter.
        if (getIntent() != null && getIntent().getStringExtra("from") != null) {
            final String from = getIntent().getStringExtra("from");
            final EventParams params = new EventParams();
            params.putParam("from", from);
            analytics.sendEvent("open_billing_activity", params);
        }
        showSubscriptionDescription(R.string.billing_subscribe_button_description);
    }

    /**
     * Turns each line break into a paragraph gap smaller than a full line. Every \n is doubled,
     * then a 4 dp AbsoluteSizeSpan covers the second newline of each pair, so the inserted blank
     * line is only 4 dp tall. For "A\nB" the text becomes "A\n\nB", the match spans 1 to 3, and
     * the span covers index 2 to 3. Text with no breaks is shown unchanged.
     */
    private void showSubscriptionDescription(final int descriptionId) {
        final String descriptionText = getResources().getString(descriptionId).replaceAll("\n", "\n\n");
        final SpannableString spannableString = new SpannableString(descriptionText);
        final Matcher matcher = Pattern.compile("\n\n").matcher(descriptionText);
        while (matcher.find()){
            final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(4, true);
            // Starting at start() + 1 leaves the original newline at normal size and shrinks only
            // the added one; the true argument makes 4 a dip value.
            spannableString.setSpan(sizeSpan, matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        subscribeDescription.setText(spannableString);
    }

    private void initPrivilegesList() {
        privilegesList = (RecyclerView) findViewById(R.id.billing_screen_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        privilegesList.setLayoutManager(layoutManager);
        privilegesList.setWillNotDraw(false);
        privilegesAdapter = new PrivilegesAdapter();
        privilegesList.setAdapter(privilegesAdapter);
    }

    private void initBilling() {
        // Order matters: create the component, inject this activity, then notify the injector that
        // injection has finished.
        billingComponent = ((App) getApplication()).getBillingInjector();
        billingClient = billingComponent.createComponent();
        billingClient.inject(this);
        billingComponent.onComponentInjected();
    }

    @Override
    protected void onResume() {
        AppLogger.info("BillingActivity", "onResume");
        super.onResume();
        // presenter.init repeats each time the activity returns to the foreground, for example
        // after the billing flow or the offer dialog. It gets the intent and the SKU the presenter
        // itself reports.
        presenter.init(this, getIntent(), getSku());
    }

    @Override
    public void cancelPurchase(@NonNull final String currentSku) {
        AppLogger.info("BillingActivity", "cancelPurchase");
        final Intent intent = new Intent(this, BillingOfferDialogActivity.class);
        // Opens the offer dialog in its unsubscribe mode; the SKU travels in the current_product
        // extra.
        intent.putExtra("extra_open_screen", "open_unsubscribe");
        intent.putExtra("current_product", currentSku);
        startActivity(intent);
    }

    @Override
    public void showCancelDialog() {
        // Information-only dialog; OK has no listener and only dismisses it.
        new AlertDialog.Builder(this)
                .setTitle(R.string.subscription_cancel)
                .setMessage(R.string.subscription_cancel_explanation)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void showExtendDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.subscription_extend)
                .setMessage(R.string.subscription_extend_explanation)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void showBillingUnavailable() {
        AppLogger.info("BillingActivity", "showBillingUnavailable");
        final BillingUnavailableDialog dialog = new BillingUnavailableDialog();
        dialog.show(getSupportFragmentManager(), "BillingUnavailable");
    }

    @Override
    public void loadBillingImage(final int imageRes) {
        // The memory policies bypass Picasso's memory cache, OFFLINE keeps it off the network, and
        // RGB_565 halves the memory per pixel. fit() scales the image to the ImageView bounds,
        // which defers the load until the view has been measured.
        if (imageView != null) {
            Picasso.get()
                    .load(imageRes)
                    .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .into(imageView);
        }
    }

    @Override
    public void showSubscriptionPrivileges(@NonNull final Privilege[] privileges) {
        AppLogger.debug("BillingActivity", "showSubscriptionPrivileges");
        privilegesList.setVisibility(android.view.View.VISIBLE);
        privilegesAdapter.setPrivileges(privileges);
    }

    @Override
    public void showPurchasedScreen() {
        AppLogger.debug("BillingActivity", "showPurchasedScreen");
        // The purchased state turns the subscribe button into a back button and shows unsubscribe;
        // the close button and both bottom texts are hidden.
        subscribeButton.setVisibility(android.view.View.VISIBLE);
        subscribeButton.setText(R.string.billing_back_button_text);
        subscribeButton.setOnClickListener(this::onBackClick);
        subscribeDescription.setVisibility(android.view.View.GONE);
        unsubscribeButton.setVisibility(android.view.View.VISIBLE);
        unsubscribeButton.setText(R.string.unsubscribe_button_text);
        unsubscribeButton.setOnClickListener(this::onUnsubscribeClick);
        titleView.setText(R.string.billing_active_sub_title);
        titleView.setVisibility(android.view.View.VISIBLE);
        bottomTextMain.setVisibility(android.view.View.GONE);
        bottomTextSecondary.setVisibility(android.view.View.GONE);
        closeButton.setVisibility(android.view.View.GONE);
    }

    private void onBackClick(final android.view.View view) {
        onBackPressed();
    }

    private void onUnsubscribeClick(final android.view.View view) {
        presenter.onUnsubscribe();
    }

    @Override
    public void showActivePurchaseScreen() {
        AppLogger.debug("BillingActivity", "showActivePurchaseScreen");
        subscribeButton.setVisibility(android.view.View.VISIBLE);
        subscribeButton.setText(R.string.extend_subscribe_button_text);
        // In the active state the subscribe button extends the subscription instead; unsubscribe
        // stays hidden, and bottomTextMain keeps what showSubscriptionPrice set.
        subscribeButton.setOnClickListener(this::onExtendClick);
        subscribeDescription.setVisibility(android.view.View.GONE);
        unsubscribeButton.setVisibility(android.view.View.GONE);
        titleView.setText(R.string.billing_active_sub_title);
        titleView.setVisibility(android.view.View.VISIBLE);
        bottomTextSecondary.setVisibility(android.view.View.GONE);
        closeButton.setVisibility(android.view.View.VISIBLE);
    }

    private void onExtendClick(final android.view.View view) {
        presenter.onExtend(getSku());
    }

    @Override
    public void showInactivePurchaseScreen() {
        AppLogger.debug("BillingActivity", "showInactivePurchaseScreen");
        subscribeButton.setVisibility(android.view.View.VISIBLE);
        subscribeButton.setText(R.string.subscribe_button_text);
        // The inactive state restores the subscribe action and its description; the bottom texts
        // keep whatever showSubscriptionPrice and showSecondaryText last set.
        subscribeButton.setOnClickListener(this::onSubscribeClick);
        subscribeDescription.setVisibility(android.view.View.VISIBLE);
        unsubscribeButton.setVisibility(android.view.View.GONE);
        titleView.setText(R.string.billing_inactive_sub_title);
        titleView.setVisibility(android.view.View.VISIBLE);
        closeButton.setVisibility(android.view.View.VISIBLE);
    }

    private void onSubscribeClick(final android.view.View view) {
        presenter.onSubscribe(getSku());
    }

    @Override
    public void showSubscriptionPrice(@NonNull final String price) {
        AppLogger.debug("BillingActivity", "showSubscriptionPrice: " + price);
        // The price string is inserted into the billing_month_text format resource.
        bottomTextMain.setText(getString(R.string.billing_month_text, price));
        bottomTextMain.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showSecondaryText(@NonNull final SubscriptionDuration subscriptionDuration) {
        final String text = formatSecondaryText(subscriptionDuration);
        // A duration with no unit set yields null, and the secondary text then keeps its previous
        // content and visibility.
        if (text != null) {
            bottomTextSecondary.setText(text);
            bottomTextSecondary.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Formats only the largest unit that is set, checking years, then months, weeks and days. For
     * months = 3 with years unset, the result is billing_secondary_button_text filled with 3 and
     * the string StringUtils.plural picks for 3 from the three month resources. Returns null when
     * every unit is null.
     */
    @Nullable
    private String formatSecondaryText(@NonNull final SubscriptionDuration subscriptionDuration) {
        final Integer years = subscriptionDuration.getYears();
        if (years != null) {
            return getString(R.string.billing_secondary_button_text, years, StringUtils.plural(years, R.string.year, R.string.years, R.string.years2));
        }
        final Integer months = subscriptionDuration.getMonths();
        if (months != null) {
            return getString(R.string.billing_secondary_button_text, months, StringUtils.plural(months, R.string.month, R.string.months, R.string.months2));
        }
        final Integer weeks = subscriptionDuration.getWeeks();
        if (weeks != null) {
            return getString(R.string.billing_secondary_button_text, weeks, StringUtils.plural(weeks, R.string.week2, R.string.weeks, R.string.weeks2));
        }
        final Integer days = subscriptionDuration.getDays();
        if (days != null) {
            return getString(R.string.billing_secondary_button_text, days, StringUtils.plural(days, R.string.day, R.string.days, R.string.days2));
        }
        return null;
    }

    @Override
    public void showBackupOfferScreen() {
        AppLogger.debug("BillingActivity", "showBackupOfferScreen");
        final Intent intent = new Intent(this, BillingOfferDialogActivity.class);
        intent.putExtra("extra_open_screen", "open_backup_offer");
        startActivity(intent);
    }

    @Override
    public void startBillingFlow(@NonNull final DeviceServicesSubscriptionDataSource billingDataSource, final String sku, final PurchaseOptions options) {
        AppLogger.debug("BillingActivity", "startBillingFlow");
        // Hands this screen's component to the injector first, then launches the purchase for sku
        // with the given options through the data source.
        billingComponent.retainComponent(billingClient);
        billingDataSource.launchBillingFlow(this, sku, options);
    }

    @Override
    protected void onDestroy() {
        AppLogger.info("BillingActivity", "onDestroy");
        // Releases the presenter before the activity's own teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Public with a View argument to match a click-handler signature; it calls finish directly.
     */
    public void onBack(final android.view.View view) {
        AppLogger.info("BillingActivity", "onBack");
        finish();
    }

    @NonNull
    private String getSku() {
        return presenter.getSku();
    }

}
