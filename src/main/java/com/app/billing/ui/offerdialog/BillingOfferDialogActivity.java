/*
 * Shows a dialog-style billing offer screen driven by an injected BillingOfferPresenter. The
 * activity implements BillingOfferView, and the presenter calls back to switch between a backup
 * offer layout, an unsubscribe confirmation layout and an offer list, or to launch another screen
 * or close. onCreate binds views, builds the list, injects dependencies and stores the current
 * product id from the intent. Only then does it call presenter.init, so every view exists before
 * any callback. The confirm button's listener is swapped per layout, while cancel always goes to
 * presenter.onCancel.
 */
package com.app.billing.ui.offerdialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import offer.BillingOfferPresenter;
import offer.BillingOfferView;
import offer.Offer;
import offer.OffersAdapter;

import product.BillingProduct;

import com.app.App;
import com.app.backup.presentation.view.BackupSettingActivity;
import com.app.custom.SmileView;

import analytics.Analytics;

import free.solnoto.net.R;

import utils.Logger;

public class BillingOfferDialogActivity extends AppCompatActivity implements BillingOfferView {

    private TextView titleView;
    private TextView subtitleView;
    private Button confirmButton;
    private Button cancelButton;
    private ImageView imageView;
    private View textContainer;
    private RecyclerView listView;
    private SmileView smileView;

    private BillingOfferPresenter presenter;

    private OffersAdapter adapter;
    private Analytics  analytics;
    /**
     * Static, so the value outlives this activity and is shared by all instances. Each onCreate
     * with an intent overwrites it, and onUnsubscribeConfirmClick passes it to the presenter.
     */
    private static String currentProduct;

    private void onBackupConfirmClick(View view) {
        presenter.onBackupConfirm();
    }

    private void onUnsubscribeConfirmClick(View view) {
        presenter.onUnsubscribeConfirm(currentProduct);
    }

    private void onCancelClick(View view) {
        presenter.onCancel();
    }

    /**
     * presenter has no other assignment in onCreate, so this must run before presenter.init uses
     * it.
     */
    private void injectDependencies() {
        ((App) getApplication()).getAppComponent()
                .getBillingComponent()
                .inject(this);

    }

    /**
     * Vertical, non-reversed list; the adapter starts empty and is filled by showOffers.
     */
    private void setupList() {
        listView = findViewById(R.id.billing_offer_screen_list);
        final LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layout);
        listView.setWillNotDraw(false);
        adapter = new OffersAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * findViewById gives null when the layout lacks a view, so this helper and setImage just skip
     * a missing one.
     */
    private void setSmilePositive(boolean isPositive) {
        if (smileView != null) {
            smileView.setIsPositiveSmile(isPositive);
        }
    }

    private void setImage(int imageRes) {
        if (imageView != null) {
            imageView.setImageResource(imageRes);
        }
    }

    //region implements BillingOfferView
    @Override
    public void showBackupOffer(@NonNull BillingProduct products) {
        Logger.debug("BillingOfferDebug","showOfferBackupScreen");
        // Backup layout: the list is hidden, the title is shown, the subtitle is hidden and the
        // text container is visible. Confirm now starts the backup flow.
        listView.setVisibility(View.GONE);
        setSmilePositive(true);
        titleView.setText(R.string.billing_success_title);
        titleView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.GONE);
        textContainer.setVisibility(View.VISIBLE);
        setImage(products.getImageRes());
        confirmButton.setText(getResources().getString(R.string.billing_backup_offer_confirm_button));
        confirmButton.setOnClickListener(this::onBackupConfirmClick);
        cancelButton.setText(R.string.billing_backup_offer_reject_button);
    }

    @Override
    public void showUnsubscribeConfirm(@NonNull BillingProduct products) {
        Logger.debug("BillingOfferDebug","showConfirmUnsubscribeScreen");
        // Unlike the backup layout, the list is visible, the text container is hidden and both
        // buttons get their own backgrounds. showBackupOffer does not reset those backgrounds, so
        // they remain if the screen switches back.
        listView.setVisibility(View.VISIBLE);
        setSmilePositive(false);
        confirmButton.setText(getResources().getString(R.string.unsubscribe_button_text));
        confirmButton.setOnClickListener(this::onUnsubscribeConfirmClick);
        titleView.setText(R.string.billing_confirm_unsubscribe_title);
        titleView.setVisibility(View.VISIBLE);
        subtitleView.setText(R.string.billing_confirm_unsubscribe_subtitle);
        subtitleView.setVisibility(View.VISIBLE);
        setImage(products.getImageRes());
        cancelButton.setText(R.string.cancel_button_text);
        cancelButton.setBackgroundResource(R.drawable.unsubscribe_reject_button_background);
        confirmButton.setBackgroundResource(R.drawable.unsubscribe_consent_button_background);
        textContainer.setVisibility(View.GONE);
    }

    @Override
    public void showOffers(@NonNull Offer[] offers) {
        listView.setVisibility(View.VISIBLE);
        // Only makes the list visible and gives it the offers; titles and buttons stay as the last
        // layout left them.
        adapter.setOffers(offers);
    }

    @Override
    public void openUnsubscribeScreen(@NonNull Uri uri) {
        Logger.debug("BillingOfferDebug","openScreenForUnsubscribe");
        // The analytics event is sent before the ACTION_VIEW intent hands the presenter's URI to
        // another app.
        analytics.sendEvent("open_market_for_unsubscribe");
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void makeBackup() {
        Logger.debug("BillingOfferDebug","makeBackup");
        Intent intent = new Intent(BillingOfferDialogActivity.this, BackupSettingActivity.class);
        // Sets turnSyncPermissionOn to true for BackupSettingActivity to read when it starts.
        intent.putExtra("turnSyncPermissionOn", true);
        startActivity(intent);
    }

    @Override
    public void closeScreen() {
        Logger.debug("BillingOfferDebug","closeScreen");
        finish();
    }

    //endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.debug("BillingOfferDebug","onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_offer_activity);
        titleView = findViewById(R.id.billing_offer_title);
        subtitleView = findViewById(R.id.billing_offer_subtitle);
        confirmButton = findViewById(R.id.billing_offer_confirm_button);
        cancelButton = findViewById(R.id.billing_offer_cancel_button);
        imageView = findViewById(R.id.billing_image);
        textContainer = findViewById(R.id.billing_offer_text_container);
        smileView = findViewById(R.id.imageSmileView);

        setupList();

        this.injectDependencies();

        if (getIntent() != null) {
            currentProduct = getIntent().getStringExtra("current_product");
        }

        cancelButton.setOnClickListener(this::onCancelClick);

        presenter.init(this, getIntent());
    }

    @Override
    protected void onDestroy() {
        Logger.debug("BillingOfferDebug","onDestroy");
        // Runs on every destroy, including ones caused by configuration changes, so the presenter
        // is released each time and init runs again in the next onCreate.
        super.onDestroy();
        presenter.release();
    }

    public void setPresenter(BillingOfferPresenter presenter) {
        this.presenter = presenter;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }
}
