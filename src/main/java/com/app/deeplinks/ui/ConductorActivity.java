package com.app.deeplinks.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.deeplink.DeepLinkCallback;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkTarget;
import app.deeplink.di.DeepLinkComponent;
import app.di2.AppComponentProvider;

/**
 * Opens links and the app's custom actions: the presenter turns the intent into a target, whose
 * screen opens, and this screen, which shows nothing itself, closes.
 */
public class ConductorActivity extends Activity implements DeepLinkCallback {

    private DeepLinkHandler presenter;

    public void setPresenter(DeepLinkHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkComponent.builder()
                .appComponent(((AppComponentProvider) getApplication()).getAppComponent())
                .build()
                .inject(this);
        presenter.handleIntent(this, getIntent(), this);
        finish();
    }

    @Override
    public void onResult(@NonNull DeepLinkTarget deepLinkTarget) {
        deepLinkTarget.navigate();
    }

    @Override
    protected void onDestroy() {
        presenter.dismiss();
        super.onDestroy();
    }
}
