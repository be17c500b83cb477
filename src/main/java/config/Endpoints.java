package config;

import app.usergeo.GeoApi;

/**
 * The live set servers: the API and its socket, on the app's API host.
 */
public final class Endpoints {
    private Endpoints() {
    }

    public static String getApiUrl() {
        return GeoApi.Companion.getBaseUrl();
    }

    public static String getSocketUrl() {
        return getApiUrl().replaceFirst("^http", "ws") + "liveset/";
    }
}
