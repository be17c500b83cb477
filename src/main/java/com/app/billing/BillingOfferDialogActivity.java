/*
 * Shows the billing offer dialog screen as the passive view of a presenter. onCreate binds the
 * views, builds the offer list and injects the presenter and analytics through the setters, then
 * hands the launch intent to the presenter. The presenter then drives the screen by calling the
 * show, open, backup and close methods back. showOfferBackupScreen and
 * showConfirmUnsubscribeScreen both reconfigure the same title, image, smile and buttons and
 * rebind the confirm button, so whichever ran last decides what a confirm click does. The cancel
 * button is bound once and always reports to the presenter's onCancel.
 */
package com.app.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.App;
import com.app.AppLogger;
import com.app.analytics.Analytics;
import com.app.backup.presentation.view.BackupSettingActivity;
import com.app.billing.withoutvariants.PrivilegesAdapter;
import com.app.billing.withoutvariants.Privilege;
import com.app.custom.SmileView;
import com.app.model.OfferData;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import free.solnoto.net.R;

public class BillingOfferDialogActivity extends AppCompatActivity implements BillingOfferContract.View {

    private static final String EXTRA_CURRENT_SKU = "current_sku";
    /**
     * Static, so it is shared by every instance and outlives any one of them. onCreate overwrites
     * it from the current_sku extra and leaves null when the extra is absent. onUnsubscribeClick
     * passes whatever value it holds at click time.
     */
    private static String currentSku;

    private PrivilegesAdapter offerAdapter;
    private RecyclerView offerList;
    private TextView titleView;
    private TextView subtitleView;
    private Button confirmButton;
    private Button cancelButton;
    private ImageView billingImage;
    private BillingOfferContract.Presenter presenter;
    private android.view.View textContainer;
    private Analytics analytics;
    private SmileView smileView;


    /**
     * Called during injection in initBillingComponent; presenter stays null until then, so
     * anything that reaches the presenter must run after that step in onCreate.
     */
    public void setPresenter(@NonNull final BillingOfferContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setAnalytics(@NonNull final Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        AppLogger.debug("BillingOfferDebug", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_offer_activity);
        titleView = (TextView) findViewById(R.id.billing_offer_title);
        subtitleView = (TextView) findViewById(R.id.billing_offer_subtitle);
        confirmButton = (Button) findViewById(R.id.billing_offer_confirm_button);
        cancelButton = (Button) findViewById(R.id.billing_offer_cancel_button);
        billingImage = (ImageView) findViewById(R.id.billing_image);
        textContainer = findViewById(R.id.billing_offer_text_container);
        smileView = (SmileView) findViewById(R.id.imageSmileView);
        initOfferList();
        // Injection must precede presenter.init below and any cancel click, since both dereference
        // the presenter set through setPresenter.
        initBillingComponent();
        if (getIntent() != null) {
            currentSku = getIntent().getStringExtra(EXTRA_CURRENT_SKU);
        }
        cancelButton.setOnClickListener(this::onCancelClick);
        // Runs last so every view field and the list adapter exist before the presenter starts
        // calling show methods; the intent it receives carries extras such as extra_open_screen,
        // which start sets.
        presenter.init(this, getIntent());
    }

    private void onCancelClick(final android.view.View view) {
        presenter.onCancel();
    }

    @Override
    protected void onDestroy() {
        AppLogger.debug("BillingOfferDebug", "onDestroy");
        super.onDestroy();
        // Lets the presenter release what it holds once the activity is torn down; it runs after
        // super.onDestroy.
        presenter.destroy();
    }

    @Override
    public void showOffers(@NonNull final Privilege[] offerList) {
        this.offerList.setVisibility(android.view.View.VISIBLE);
        offerAdapter.setPrivileges(offerList);
    }

    @Override
    public void showOfferBackupScreen(final OfferData offerData) {
        AppLogger.debug("BillingOfferDebug", "showOfferBackupScreen");
        // The backup offer hides the list and the subtitle and shows the text container with a
        // positive smile. Only the confirm button is rebound, so cancel keeps calling
        // presenter.onCancel under its new label.
        offerList.setVisibility(android.view.View.GONE);
        setSmilePositive(true);
        titleView.setText(R.string.billing_success_title);
        titleView.setVisibility(android.view.View.VISIBLE);
        subtitleView.setVisibility(android.view.View.GONE);
        textContainer.setVisibility(android.view.View.VISIBLE);
        loadBillingImage(offerData.getImageResId());
        confirmButton.setText(getResources().getString(R.string.billing_backup_offer_confirm_button));
        confirmButton.setOnClickListener(this::onBackupConfirmClick);
        cancelButton.setText(R.string.billing_backup_offer_reject_button);
    }

    private void onBackupConfirmClick(final android.view.View view) {
        presenter.onBackupConfirm();
    }

    @Override
    public void showConfirmUnsubscribeScreen(final OfferData offerData) {
        AppLogger.debug("BillingOfferDebug", "showConfirmUnsubscribeScreen");
        offerList.setVisibility(android.view.View.VISIBLE);
        setSmilePositive(false);
        confirmButton.setText(getResources().getString(R.string.unsubscribe_button_text));
        // Confirm now triggers onUnsubscribe with the static currentSku. Both buttons also get
        // unsubscribe-specific backgrounds, which showOfferBackupScreen does not reset.
        confirmButton.setOnClickListener(this::onUnsubscribeClick);
        titleView.setText(R.string.billing_confirm_unsubscribe_title);
        titleView.setVisibility(android.view.View.VISIBLE);
        subtitleView.setText(R.string.billing_confirm_unsubscribe_subtitle);
        subtitleView.setVisibility(android.view.View.VISIBLE);
        loadBillingImage(offerData.getImageResId());
        cancelButton.setText(R.string.cancel_button_text);
        cancelButton.setBackgroundResource(R.drawable.unsubscribe_reject_button_background);
        confirmButton.setBackgroundResource(R.drawable.unsubscribe_consent_button_background);
        textContainer.setVisibility(android.view.View.GONE);
    }

    private void onUnsubscribeClick(final android.view.View view) {
        presenter.onUnsubscribe(currentSku);
    }

    /**
     * Loads a local drawable resource. The memory policies neither read nor write Picasso's memory
     * cache, OFFLINE keeps it off the network, and RGB_565 uses 2 bytes per pixel instead of 4 for
     * ARGB_8888. Nothing is loaded when the layout has no billing_image view.
     */
    private void loadBillingImage(final int imageRes) {
        if (billingImage != null) {
            Picasso.get()
                    .load(imageRes)
                    .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .config(Bitmap.Config.RGB_565)
                    .a()
                    .into(billingImage);
        }
    }

    /**
     * The null check lets the screen work with a layout that has no imageSmileView.
     */
    private void setSmilePositive(final boolean isPositiveSmile) {
        if (smileView != null) {
            smileView.setIsPositiveSmile(isPositiveSmile);
        }
    }

    @Override
    public void openScreenForUnsubscribe(final Uri uri) {
        AppLogger.debug("BillingOfferDebug", "openScreenForUnsubscribe");
        // Relies on analytics having been injected in onCreate; otherwise this dereferences null.
        analytics.logEvent("open_market_for_unsubscribe");
        // ACTION_VIEW lets the system pick an app for the presenter-supplied uri; startActivity
        // throws ActivityNotFoundException when nothing can handle it.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void makeBackup() {
        AppLogger.debug("BillingOfferDebug", "makeBackup");
        final Intent intent = new Intent(this, BackupSettingActivity.class);
        // The turnSyncPermissionOn boolean extra asks the backup settings screen to enable sync
        // permission.
        intent.putExtra("turnSyncPermissionOn", true);
        startActivity(intent);
    }

    @Override
    public void closeScreen() {
        AppLogger.debug("BillingOfferDebug", "closeScreen");
        finish();
    }


    /**
     * Entry point for the backup offer; the extra_open_screen value reaches the presenter through
     * presenter.init in onCreate.
     */
    public static void start(@NonNull final Context context) {
        final Intent intent = new Intent(context, BillingOfferDialogActivity.class);
        intent.putExtra("extra_open_screen", "open_backup_offer");
        context.startActivity(intent);
    }

    /**
     * Public with a View argument so it fits a click-handler signature; it finishes through
     * closeScreen.
     */
    public void onBack(final android.view.View view) {
        AppLogger.debug("BillingOfferDebug", "onBack");
        closeScreen();
    }

    private void initBillingComponent() {
        ((App) getApplication()).getAppComponent().billingOfferComponent().inject(this);
    }

    private void initOfferList() {
        offerList = (RecyclerView) findViewById(R.id.billing_offer_screen_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        offerList.setLayoutManager(layoutManager);
        // ViewGroups skip their own onDraw by default; clearing that flag lets the RecyclerView
        // run its drawing pass, which is where item decorations paint.
        offerList.setWillNotDraw(false);
        offerAdapter = new PrivilegesAdapter();
        offerList.setAdapter(offerAdapter);
    }

}
