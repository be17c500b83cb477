package util;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Every check is handed to UrlHostnameChecks together with the URL captured at construction.
 */
public final class UrlHostnameVerifier implements HostnameVerifier {
    public final URL url;

    public UrlHostnameVerifier(URL url) {
        this.url = url;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return UrlHostnameChecks.verifyHostname(this.url, hostname, session);
    }
}
