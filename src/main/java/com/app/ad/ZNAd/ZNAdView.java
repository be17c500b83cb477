/*
 * Fetches a partner ad over HTTP, keeps the cookies it returns per placement, and then shows its
 * HTML in an embedded WebView or hands it to a separate activity. The caller sets a listener and
 * then calls load(), which schedules AdLoadTask. That task moves to the main thread, posts saved
 * unexpired cookies plus the user agent, parses the reply into the ad field, saves its cookies and
 * calls showAd. canShow and show read the same ad field.
 */
package com.app.ad.ZNAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import c3.ShowableAd;

import com.app.model.ZNAd;
import com.app.ui.activity.ZWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import l2.Log;

import org.json.JSONException;
import org.json.JSONObject;

import pt.b_2;
import pt.d_2;
import pt.t_2;

import rb.PreferencesHelper;

import ws.d0_2;
import ws.f0_2;
import ws.y_2;

import z3.ApiFactory;

/**
 * The ad field stays null until a load succeeds, so canShow returns false until then.
 */
public class ZNAdView extends RelativeLayout implements ShowableAd {


    public interface AdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    /**
     * Mode 0 renders the ad inline; any other value only reports the impression and leaves display
     * to show().
     */
    private int displayMode = 1;
    private String placement = "default";
    private WebView webView;
    private Timer timer;
    GsonBuilder gsonBuilder;
    private ZNAd ad;
    private AdListener listener;
    private final z3.AdApi httpClient;
    /**
     * Field initializers run before the constructor body, so gsonBuilder is assigned and gson
     * built by the time load can run.
     */
    Gson gson = (gsonBuilder = new GsonBuilder()).create();

    public ZNAdView(Context context, int displayMode, String placement) {
        super(context);
        this.displayMode = displayMode;
        this.placement = placement;
        httpClient = ApiFactory.Companion.createAdApi();
    }

    /**
     * Stored JSON maps each name to an object with lifetime (seconds) and value; a null stored
     * string yields an empty result, and any parse error is logged and returns what was collected
     * so far.
     */
    private JSONObject getCookies() {
        // Placement "default" gives "-default"; saveCookies builds the same key, so both must stay
        // in step.
        String spName = String.format(Locale.getDefault(), "-%s", placement);
        JSONObject result = new JSONObject();
        String jsonString = PreferencesHelper.getCookies(getContext(), spName);
        if (jsonString != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // An empty stored object makes names() return null; the exception is caught below
                // and an empty result returned.
                for (int i = 0; i < jsonObject.names().length(); i++) {
                    String name = (String) jsonObject.names().get(i);
                    JSONObject cookie = jsonObject.getJSONObject(name);
                    long lifetime = cookie.getLong("lifetime") * 1000L;
                    // A cookie stays valid for its lifetime (in seconds) after the cookies were saved
                    long lastModified = PreferencesHelper.getCookiesTime(getContext(), spName) + lifetime;
                    // Example: saved at 1,000,000 ms with lifetime 60 expires at 1,060,000, so it
                    // is sent at 1,050,000 and dropped at 1,070,000.
                    if (lastModified > System.currentTimeMillis()) {
                        result.put(name, cookie.getString("value"));
                    }
                }
            } catch (Exception ex) {
                Log.e(this, ex);
            }
        }
        return result;
    }

    /**
     * Removes children without requesting a new layout pass, then frees the WebView so
     * createWebView builds a fresh one.
     */
    private void removeWebView() {
        removeAllViewsInLayout();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void show(Activity activity, ShowableAd.Callback callback) throws Exception {
        // ad is only set by a successful load, so callers check canShow first.
        ZWebViewActivity.Companion.start(activity, ad.code);
    }

    @Override
    public boolean canShow() {
        return ad != null && ad.code != null;
    }

    public void release() {
        removeAllViews();
        timer.cancel();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Does nothing if a WebView already exists, so repeated showAd calls reuse it.
     */
    private void createWebView() {
        if (webView == null) {
            webView = new WebView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayoutParams(lp);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(browserIntent);
                    reportClick();
                    return true;
                }
            });
            addView(webView);
        }
    }

    private void reportClick() {
        // Both callbacks are empty, so the report's outcome is ignored.
        httpClient.get(ad.onClick).o(new d_2<f0_2>() {
            @Override
            public void a(b_2<f0_2> call, Throwable t) {

            }

            @Override
            public void b(b_2<f0_2> call, t_2<f0_2> response) {
            }
        });
    }


    private void reportShow() {
        httpClient.get(ad.onShow).o(new d_2<f0_2>() {
            @Override
            public void a(b_2<f0_2> call, Throwable t) {

            }

            @Override
            public void b(b_2<f0_2> call, t_2<f0_2> response) {

            }
        });
    }

    /**
     * One save time is stored for the whole set, and getCookies adds every cookie's lifetime to
     * it.
     */
    private void saveCookies(com.google.gson.m_2 cookie) {
        String spName = String.format(Locale.getDefault(), "-%s", placement);
        PreferencesHelper.saveCookies(getContext(), spName, cookie.toString());
        PreferencesHelper.saveCookiesTime(getContext(), spName, System.currentTimeMillis());
    }

    /**
     * Runs on the Timer thread and posts its work to the main looper, so getCookies, the WebView
     * and listener calls all happen on the main thread.
     */
    class AdLoadTask extends TimerTask {
        @Override
        public void run() {
            if (Looper.getMainLooper() == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    JSONObject cookies = new JSONObject();
                    try {
                        cookies.put("cookies", getCookies());
                        cookies.put("userAgent", System.getProperty("http.agent"));
                    } catch (JSONException e) {
                        Log.e(this, e);
                    }
                    Log.log(2, "ADV", "PartnerAd - Load");
                    String url = "https://ads.example/mobad01/single?t=mobileApp-" + placement + "&v=544";
                    // The body is the JSON text {cookies, userAgent} sent as text/plain.
                    d0_2 requestBody = d0_2.d(y_2.g("text/plain"), cookies.toString());
                    httpClient.post(url, requestBody).o(new d_2<f0_2>() {
                        @Override
                        public void a(b_2<f0_2> call, Throwable t) {
                            Log.e(this, t);
                            listener.onAdFailed();
                            t.printStackTrace();
                        }

                        @Override
                        public void b(b_2<f0_2> call, t_2<f0_2> response) {
                            try {
                                // A null a() counts as a failed load before any parsing.
                                if (response.a() == null) {
                                    listener.onAdFailed();
                                    return;
                                }
                                String body = response.a().j0();
                                Log.log(2, "ADV", "PartnerAd - " + body);
                                // Gson returns null for an empty body, which takes the not-found
                                // branch below.
                                ad = gson.fromJson(body, ZNAd.class);
                                if (ad != null) {
                                    Log.log(2, "ADV", "PartnerAd - onAdLoad");
                                    saveCookies(ad.cookies);
                                    if (listener != null) {
                                        listener.onAdLoaded();
                                    }
                                    // The listener hears onAdLoaded before rendering, and showAd
                                    // may still report onAdFailed if the ad has no code.
                                    showAd();
                                } else {
                                    Log.log(2, "ADV", "PartnerAd - onAdNotFound");
                                    listener.onAdFailed();
                                }
                            } catch (Exception e) {
                                Log.e(this, e);
                                listener.onAdFailed();
                                e.printStackTrace();
                            }

                        }
                    });
                }
            });
        }
    }

    private void showAd() {
        try {
            if (ad == null || ad.code == null) {
                removeWebView();
                if (listener != null) {
                    listener.onAdFailed();
                }
                return;
            }
            if (displayMode == 0) {
                createWebView();
                // URLEncoder turns spaces into '+', so they are put back as spaces; other
                // characters stay percent-encoded for loadData to decode.
                webView.loadData(URLEncoder.encode(ad.code, "utf-8").replaceAll("\\+", " "), "text/html", "en_US");
            }

            // Reached in every display mode once code is non-null, so the impression is reported
            // even when show() has not yet been called.
            reportShow();

        } catch (Exception e) {
            Log.e(this, e);
        }
    }


    /**
     * Throws NullPointerException with "Listener not found" if no listener is set; each call makes
     * a new Timer and runs one task immediately.
     */
    public void load() {
        Objects.requireNonNull(listener, "Listener not found");
        timer = new Timer();
        timer.schedule(new AdLoadTask(), 0);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
