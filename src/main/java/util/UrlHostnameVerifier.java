package util;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks the certificate against the host of the URL captured at construction, whatever host name
 * the connection reports.
 */
public final class UrlHostnameVerifier implements HostnameVerifier {
    public final URL url;

    public UrlHostnameVerifier(URL url) {
        this.url = url;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.url.getHost(), session);
    }
}
