/*
 * Shows HTML or other content passed in the launching intent in a full-screen, JavaScript-enabled
 * WebView, with a close button overlaid at the top right that finishes the activity. onCreate only
 * inflates the layout, while onResume builds the WebView and button once and loads the intent's
 * data, MIME type and encoding extras. Links the page tries to follow are handed to another app as
 * ACTION_VIEW intents instead of loading inside the WebView.
 */
package com.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import free.solnoto.net.R;

public class ZInterstitialActivity extends AppCompatActivity {

    /**
     * Stays null until the first onResume, and doubles as the flag that the views were already
     * built.
     */
    private ImageView closeButton;
    private View rootView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is later cast to ViewGroup and given children with RelativeLayout params, so
        // the layout's root must be a ViewGroup.
        rootView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.solnoto_interstitial, null);
        setContentView(rootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again after every pause, so this stops a second WebView and button from
        // being added and the content from reloading.
        if (closeButton != null) {
            return;
        }
        closeButton = new ImageView(getBaseContext());
        closeButton.setScaleType(ImageView.ScaleType.CENTER);
        closeButton.setImageResource(R.drawable.ic_close);
        // A 70 dp square; at density 2.0 this is 140 by 140 px.
        final RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(dpToPx(70), dpToPx(70));
        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(closeButtonLayoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final WebView webView = new WebView(getBaseContext());
        final RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setBackgroundColor(0xFF000000);
        webView.setLayoutParams(webViewLayoutParams);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link; stay on the page.
                }
                // Returning true stops the WebView loading the URL itself, whether or not an app
                // took the intent.
                return true;
            }
        });
        ((ViewGroup) rootView).addView(webView);
        ((ViewGroup) rootView).addView(closeButton);
        final Intent intent = getIntent();
        webView.loadData(
                intent.getStringExtra("ZINTERSTITIAL_DATA"),
                intent.getStringExtra("ZINTERSTITIAL_MIME"),
                intent.getStringExtra("ZINTERSTITIAL_ENCODING"));
    }

    /**
     * The cast truncates toward zero; for example, 70 dp at density 1.5 gives 105 px.
     */
    private int dpToPx(final float dp) {
        float density = getBaseContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
