/*
 * Offers to sync the subscription and reports the result, acting as the view of a presenter that
 * is injected in onCreate and attached right after. The presenter switches the screen between
 * offer, progress, success and failure states and asks for sync dialogs. Each state method sets
 * the visibility of the image, the progress bar and both buttons, and rebinds the primary button
 * to the matching presenter action. The sync_after_authorization extra, read once in onCreate,
 * decides whether the secondary button appears in the offer state and which dialog variant the
 * factory builds. detach in onDestroy ends the link.
 */
package com.app.billing.syncsubscription.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.app.App;
import com.app.ui.dialogs.SyncDialogFactory;

import free.solnoto.net.R;

public class SyncSubscriptionActivity extends AppCompatActivity implements SyncSubscriptionContract.View {

    /**
     * Intent extra key; a missing extra reads as false, so a plain launch takes the
     * non-authorization path.
     */
    private static final String SYNC_AFTER_AUTHORIZATION = "sync_after_authorization";

    @Nullable
    private AppCompatButton primaryButton;
    @Nullable
    private AppCompatButton secondaryButton;
    @Nullable
    private TextView mainText;
    @Nullable
    private TextView additionalText;
    @Nullable
    private ImageView statusImage;
    @Nullable
    private ProgressBar progressBar;

    /**
     * True when the screen was opened after authorization; it is set before attach, so any
     * presenter callback made during attach already sees it.
     */
    private boolean fromAuthorization;

    @Nullable
    private SyncSubscriptionContract.Presenter presenter;

    public void setPresenter(@NonNull final SyncSubscriptionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_subscription);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        secondaryButton = findViewById(R.id.cancel_button);
        primaryButton = findViewById(R.id.sync_subscription_button);
        mainText = findViewById(R.id.sync_subscription_main_text);
        additionalText = findViewById(R.id.sync_subscription_additional_text);
        statusImage = findViewById(R.id.sync_subscription_image);
        progressBar = findViewById(R.id.sync_subscription_progress);

        // Bound before the presenter is injected; a click cannot be delivered until onCreate
        // returns, and by then presenter has been set.
        secondaryButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(final android.view.View v) {
                presenter.onCancelClick();
            }
        });

        fromAuthorization = getIntent().getBooleanExtra(SYNC_AFTER_AUTHORIZATION, false);

        // Injection fills presenter through setPresenter; attach must follow it, or presenter is
        // still null.
        initComponent();
        presenter.attach(this);
    }

    private void initComponent() {
        App.getInstance().getAppComponent().syncSubscriptionComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach mirrors attach so the presenter stops calling back into this destroyed view.
        presenter.detach();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow behaves like the back button rather than navigating to a parent
        // activity.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSyncOffer() {
        statusImage.setVisibility(android.view.View.GONE);
        progressBar.setVisibility(android.view.View.GONE);
        primaryButton.setVisibility(android.view.View.VISIBLE);
        // The secondary cancel button is offered only after authorization; on a plain launch the
        // only action is to sync.
        secondaryButton.setVisibility(fromAuthorization ? android.view.View.VISIBLE : android.view.View.GONE);

        mainText.setText(R.string.sync_subscription_offer_title);
        additionalText.setText(R.string.sync_subscription_offer_additional_info);
        primaryButton.setText(R.string.sync_subscription_confirm);
        primaryButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(final android.view.View v) {
                presenter.onSyncClick();
            }
        });
    }

    @Override
    public void showSyncSuccess() {
        statusImage.setVisibility(android.view.View.VISIBLE);
        progressBar.setVisibility(android.view.View.GONE);
        primaryButton.setVisibility(android.view.View.VISIBLE);
        secondaryButton.setVisibility(android.view.View.GONE);

        statusImage.setImageResource(R.drawable.ic_cloud_done);
        mainText.setText(R.string.sunc_subscription_success_title);
        additionalText.setText(R.string.sunc_subscription_success_additional_info);
        primaryButton.setText(R.string.ok);
        // Success and failure both rebind the primary button to onOkClick, replacing the sync
        // listener that showSyncOffer set.
        primaryButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(final android.view.View v) {
                presenter.onOkClick();
            }
        });
    }

    @Override
    public void showSyncFailure() {
        statusImage.setVisibility(android.view.View.VISIBLE);
        progressBar.setVisibility(android.view.View.GONE);
        primaryButton.setVisibility(android.view.View.VISIBLE);
        secondaryButton.setVisibility(android.view.View.GONE);

        statusImage.setImageResource(R.drawable.ic_cloud_failure);
        mainText.setText(R.string.sunc_subscription_engaged);
        additionalText.setText(R.string.sunc_subscription_engaged_additional_info);
        primaryButton.setText(R.string.ok);
        primaryButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(final android.view.View v) {
                presenter.onOkClick();
            }
        });
    }

    @Override
    public void showSyncDialog() {
        // The after-authorization variants take this activity as an argument, while the plain ones
        // take none. The same fromAuthorization split applies to the prompt and error dialogs
        // below.
        if (fromAuthorization) {
            SyncDialogFactory.createSyncDialogAfterAuthorization(this).show(getSupportFragmentManager());
        } else {
            SyncDialogFactory.createSyncDialog().show(getSupportFragmentManager());
        }
    }

    @Override
    public void showSyncPromptDialog() {
        if (fromAuthorization) {
            SyncDialogFactory.createSyncPromptDialogAfterAuthorization(this).show(getSupportFragmentManager());
        } else {
            SyncDialogFactory.createSyncPromptDialog().show(getSupportFragmentManager());
        }
    }

    @Override
    public void showSyncErrorDialog() {
        if (fromAuthorization) {
            SyncDialogFactory.createSyncErrorDialogAfterAuthorization(this).show(getSupportFragmentManager());
        } else {
            SyncDialogFactory.createSyncErrorDialog().show(getSupportFragmentManager());
        }
    }

    @Override
    public void showProgress() {
        // Hides both buttons so no second action starts while work runs; the texts and status
        // image keep their previous state.
        progressBar.setVisibility(android.view.View.VISIBLE);
        primaryButton.setVisibility(android.view.View.GONE);
        secondaryButton.setVisibility(android.view.View.GONE);
    }

    @Override
    public void finishScreen() {
        // Leaves through onBackPressed rather than finish, so it exits the same way as the back
        // and up actions.
        onBackPressed();
    }

}
