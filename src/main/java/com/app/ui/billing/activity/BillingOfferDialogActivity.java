/*
 * Hosts a billing offer dialog whose content the presenter drives through the BillingOfferView
 * callbacks. onCreate binds the views, builds the offer list, runs injection, reads the current
 * SKU from the launch intent and then attaches the presenter. The presenter switches the screen
 * between a backup offer mode and an unsubscribe confirmation mode. Each mode rewires the confirm
 * button to a different presenter call, while cancel keeps the reject handler set in onCreate.
 * onDestroy detaches the presenter.
 */
package com.app.ui.billing.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.App;
import com.app.backup.presentation.view.BackupSettingActivity;
import com.app.custom.SmileView;

import contract.BillingOfferView;

import presenter.BillingOfferPresenter;

import free.solnoto.net.R;
import free.solnoto.net.R.ViewIds;

import model.BillingOfferInfo;

import logging.Logger;

import analytics.AnalyticsTracker;

import adapter.BillingOfferAdapter;
import adapter.BillingOfferItem;

public class BillingOfferDialogActivity extends AppCompatActivity implements BillingOfferView {

	private TextView titleView;
	private TextView subtitleView;
	private Button confirmButton;
	private Button cancelButton;
	private ImageView billingImage;
	private View textContainer;
	private RecyclerView recyclerView;
	private SmileView smileView;
	/**
	 * Filled from the "current_sku" intent extra in onCreate and handed to the presenter when
	 * unsubscribe is confirmed; being static, one value is shared by every instance of this
	 * activity.
	 */
	private static String currentSku;
	private BillingOfferAdapter adapter;
	private AnalyticsTracker tracker;

	/**
	 * Dereferenced at the end of onCreate and in every click handler, so it must be set before
	 * attach runs, either through setPresenter or during the injection step.
	 */
	private BillingOfferPresenter presenter;

	/**
	 * Builds a vertical, non-reversed list whose adapter starts empty and is filled only when
	 * showOffers passes items.
	 */
	private void setupRecyclerView() {
		recyclerView = findViewById(ViewIds.billing_offer_screen_list);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setWillNotDraw(false);
		adapter = new BillingOfferAdapter();
		recyclerView.setAdapter(adapter);
	}

	private void injectDependencies() {
		((App) getApplication()).getAppComponent().getBillingOfferComponent().inject(this);
	}

	private void onCancelClicked(View view) {
		presenter.onRejectClicked();
	}

	private void onUnsubscribeClicked(View view) {
		presenter.onUnsubscribeConfirmed(currentSku);
	}

	private void onConfirmClicked(View view) {
		presenter.onBackupConfirmed();
	}

	private void setSmilePositive(boolean isPositive) {
		// When the smile view was not found in the layout, the call is skipped silently;
		// setBillingImage handles a missing image the same way.
		if (smileView != null) {
			smileView.setIsPositiveSmile(isPositive);
		}
	}

	private void setBillingImage(int imageResource) {
		if (billingImage != null) {
			billingImage.setImageResource(imageResource);
		}
	}

	@Override
	public void closeScreen() {
		Logger.log("BillingOfferDebug", "closeScreen");
		finish();
	}

	@Override
	public void showOfferBackupScreen(final BillingOfferInfo billingOfferInfo) {
		Logger.log("BillingOfferDebug", "showOfferBackupScreen");
		recyclerView.setVisibility(View.GONE);
		setSmilePositive(true);
		titleView.setText(R.string.billing_success_title);
		titleView.setVisibility(View.VISIBLE);
		subtitleView.setVisibility(View.GONE);
		textContainer.setVisibility(View.VISIBLE);
		setBillingImage(billingOfferInfo.getImageResource());
		confirmButton.setText(getResources().getString(R.string.billing_backup_offer_confirm_button));
		confirmButton.setOnClickListener(view -> onConfirmClicked(view));
		cancelButton.setText(R.string.billing_backup_offer_reject_button);
	}

	@Override
	public void openScreenForUnsubscribe(Uri uri) {
		Logger.log("BillingOfferDebug", "openScreenForUnsubscribe");
		tracker.log("open_market_for_unsubscribe");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		startActivity(intent);
	}

	public void setTracker(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	public void setPresenter(BillingOfferPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showOffers(BillingOfferItem[] billingOfferItems) {
		recyclerView.setVisibility(View.VISIBLE);
		adapter.setItems(billingOfferItems);
	}

	@Override
	public void makeBackup() {
		Logger.log("BillingOfferDebug", "makeBackup");
		// Opens backup settings with the "turnSyncPermissionOn" flag set to true; finish is not
		// called, so this activity stays on the back stack.
		Intent intent = new Intent(this, BackupSettingActivity.class);
		intent.putExtra("turnSyncPermissionOn", true);
		startActivity(intent);
	}

	@Override
	public void showConfirmUnsubscribeScreen(final BillingOfferInfo billingOfferInfo) {
		Logger.log("BillingOfferDebug", "showConfirmUnsubscribeScreen");
		recyclerView.setVisibility(View.VISIBLE);
		setSmilePositive(false);
		confirmButton.setText(getResources().getString(R.string.unsubscribe_button_text));
		confirmButton.setOnClickListener(view -> onUnsubscribeClicked(view));
		titleView.setText(R.string.billing_confirm_unsubscribe_title);
		titleView.setVisibility(View.VISIBLE);
		subtitleView.setText(R.string.billing_confirm_unsubscribe_subtitle);
		subtitleView.setVisibility(View.VISIBLE);
		setBillingImage(billingOfferInfo.getImageResource());
		cancelButton.setText(R.string.cancel_button_text);
		cancelButton.setBackgroundResource(R.drawable.unsubscribe_reject_button_background);
		confirmButton.setBackgroundResource(R.drawable.unsubscribe_consent_button_background);
		textContainer.setVisibility(View.GONE);
	}

	public void onBack(View view) {
		Logger.log("BillingOfferDebug", "onBack");
		closeScreen();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.log("BillingOfferDebug", "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billing_offer_activity);
		titleView = findViewById(ViewIds.billing_offer_title);
		subtitleView = findViewById(ViewIds.billing_offer_subtitle);
		confirmButton = findViewById(ViewIds.billing_offer_confirm_button);
		cancelButton = findViewById(ViewIds.billing_offer_cancel_button);
		billingImage = findViewById(ViewIds.billing_image);
		textContainer = findViewById(ViewIds.billing_offer_text_container);
		smileView = findViewById(ViewIds.imageSmileView);
		setupRecyclerView();
		// Runs after the views and adapter exist and before presenter.attach, which needs the
		// presenter field to be set.
		injectDependencies();
		if (getIntent() != null) {
			// The old static value is kept when there is no intent; getStringExtra returns null
			// when the extra is absent.
			currentSku = getIntent().getStringExtra("current_sku");
		}
		cancelButton.setOnClickListener(view -> onCancelClicked(view));
		// Attach comes last so that any view callback the presenter makes right away finds all
		// views, the adapter and currentSku ready.
		presenter.attach(this, getIntent());
	}

	@Override
	protected void onDestroy() {
		Logger.log("BillingOfferDebug", "onDestroy");
		super.onDestroy();
		// Detach follows super.onDestroy so the presenter stops calling into this finished
		// activity.
		presenter.detach();
	}
}
