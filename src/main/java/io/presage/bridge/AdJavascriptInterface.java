package io.presage.bridge;

import android.webkit.JavascriptInterface;

import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.presage.ads.NewAd;
import io.presage.core.SdkController;
import io.presage.model.Parameter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJavascriptInterface {

    private NewAd ad;

    public AdJavascriptInterface(NewAd ad) {
        this.ad = ad;
    }

    @JavascriptInterface
    public void onFormatEvent(String event) {
        this.ad.onFormatEvent(event);
    }

    @JavascriptInterface
    public void onFormatError(String reason, String message) {
        this.ad.onFormatError(reason, message);
    }

    @JavascriptInterface
    public String getId() {
        return this.ad.getId();
    }

    @JavascriptInterface
    public String getLinkUrl() {
        return this.ad.getLinkUrl();
    }

    @JavascriptInterface
    public String getCampaignId() {
        return this.ad.getCampaignId();
    }

    @JavascriptInterface
    public String getClientTrackerPattern() {
        return this.ad.getClientTrackerPattern();
    }

    @JavascriptInterface
    public String getAdvertiserId() {
        return this.ad.getAdvertiser().getId();
    }

    @JavascriptInterface
    public String getAdvertiserName() {
        return this.ad.getAdvertiser().getName();
    }

    @JavascriptInterface
    public String get(String key) {
        Parameter parameter = this.ad.getOverridedParameter(key);
        return (new Gson()).toJson(parameter);
    }

    @JavascriptInterface
    public void execute(String action) {
        this.ad.onExecuteAction(action);
    }

    @JavascriptInterface
    public String sendVideoTrack(String event) {
        JsonObject jsonResult = new JsonObject();
        JSONObject content = new JSONObject();
        JSONObject baseParams = SdkController.getInstance().getNetwork().getRequestFactory().getBaseParams();
        try {
            content.put("event", event);
            content.put("campaign_id", this.ad.getCampaignId());
            content.put("advert_id", this.ad.getId());
            content.put("advertiser_id", this.ad.getAdvertiser().getId());
            baseParams.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = SdkController.getInstance().getNetwork().getRequestFactory().createRequest();
        SdkController.getInstance().getNetwork().setSession(SdkController.getInstance().getSession());
        SdkController.getInstance().getNetwork().enqueue(SdkController.getInstance().getNetwork().getEndpoint("videotracking"), request, 1, baseParams.toString(), null, null);

        jsonResult.addProperty("status", "ok");
        jsonResult.addProperty("value", "");
        return jsonResult.toString();
    }

    @JavascriptInterface
    public String getUrl(String url, long millis) {
        JsonObject jsonResult = new JsonObject();
        Callable<String> callable = new UrlFetcher(url);
        FutureTask<String> futureTask = new FutureTask<>(callable);
        futureTask.run();
        try {
            String value = futureTask.get(millis, TimeUnit.MILLISECONDS);
            jsonResult.addProperty("status", "ok");
            jsonResult.addProperty("value", value);
        } catch (InterruptedException e) {
            jsonResult.addProperty("status", "error");
            jsonResult.addProperty("value", e.toString());
            e.printStackTrace();
        } catch (ExecutionException e) {
            jsonResult.addProperty("status", "error");
            jsonResult.addProperty("value", e.toString());
            e.printStackTrace();
        } catch (TimeoutException e) {
            jsonResult.addProperty("status", "error");
            jsonResult.addProperty("value", e.toString());
            e.printStackTrace();
        }
        return jsonResult.toString();
    }

    private static class UrlFetcher implements Callable<String> {

        private String url;

        public UrlFetcher(String url) {
            this.url = url;
        }

        @Override
        public String call() throws Exception {
            return fetch();
        }

        public String fetch() throws Exception {
            URL urlObject;

            try {
                urlObject = new URL(url);
            } catch (MalformedURLException e) {
                return null;
            }

            String buffer = "";
            BufferedReader bufferedReader = null;
            try {
                if (urlObject.getProtocol().equals("file")) {
                    bufferedReader = new BufferedReader(new FileReader(urlObject.getPath()));
                } else {
                    Request request = (new Request.Builder()).header("Content-Type", "text/xml").build();
                    Response response = SdkController.getInstance().getNetwork().execute(url, request, 0, "");
                    bufferedReader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                }
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    buffer += line;
                }
            } catch (Exception e) {
                return buffer;
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }
            return buffer;
        }
    }
}
