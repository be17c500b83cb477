/*
 * Posts each payload as a UTF-8 text body to a fixed URL on a background task. Every registered
 * listener gets the outcome: 1 for an HTTP 200 response and 0 for anything else, including
 * exceptions. Availability is judged from the active network's state, so callers can skip a send
 * when offline. Results arrive in onPostExecute, on the main thread, which is where EventManager
 * updates its state.
 */
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import events.EventListener;

public class HttpEventSender extends EventSender {

    private String userAgent;
    private String url;
    private Map<String, String> headers;

    public HttpEventSender(@NonNull String url, @NonNull String userAgent, @NonNull Map<String, String> headers) {
        this.url = url;
        this.userAgent = userAgent;
        this.headers = headers;
    }

    /**
     * Returns true only for status 200, so other 2xx codes such as 204 count as failure.
     * Configured headers are set after Content-Type and User-Agent, so a map entry with the same
     * key replaces that value.
     */
    private boolean postPayload(String urlString, String jsonString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        // Both timeouts are in milliseconds, so connecting and reading may each wait up to 100
        // seconds.
        conn.setReadTimeout(100000);
        conn.setConnectTimeout(100000);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
        conn.setRequestProperty("User-Agent", userAgent);
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            conn.setRequestProperty(key, value);
        }

        conn.connect();
        DataOutputStream os = new DataOutputStream(conn.getOutputStream());
        os.write(jsonString.getBytes("UTF-8"));
        int responseCode = conn.getResponseCode();
        os.flush();
        os.close();

        return responseCode == 200;
    }

    @Override
    public void addListener(EventListener eventListener) {
        listeners.add(eventListener);
    }

    @Override
    @VisibleForTesting
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo == null) {
            return false;
        }
        NetworkInfo.State networkState = activeInfo.getState();

        // CONNECTING also counts as available, so a send may start before the link is fully up; if
        // it then fails, it reports 0.
        return networkState == NetworkInfo.State.CONNECTED || networkState == NetworkInfo.State.CONNECTING;
    }

    @Override
    @VisibleForTesting
    public void send(String payload) {
        // The order url, payload matches params[0] and params[1] in PostTask.
        new PostTask().execute(url, payload);
    }

    public void notifyResult(int result) {
        // Listeners are called in the order they were added.
        for (EventListener listener : listeners) {
            listener.onResult(result);
        }
    }

    class PostTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            // Any exception leaves this false, so it is reported as failure.
            boolean result = false;

            try {
                result = postPayload(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Converts to the codes EventManager.onResult expects: 1 deletes the sent rows, and 0
            // leaves them to be sent again later.
            notifyResult(result ? 1 : 0);
        }
    }
}
