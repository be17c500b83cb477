package net.solnoto.tv.ui;

import android.app.Application;

/**
 * The TV app's Application: builds its component. The API address is the app's setting
 * (R.string.tv_api_url), unless the system property solnoto.api.url names another server.
 */
public class TvApplication extends Application {

    private TvComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        String apiUrl = System.getProperty("solnoto.api.url", getString(R.string.tv_api_url));
        component = new TvComponent(this, apiUrl);
    }

    public TvComponent getComponent() {
        return component;
    }
}
