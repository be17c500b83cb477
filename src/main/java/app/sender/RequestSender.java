package app.sender;

import java.util.Map;

import vigo.sdk.n0_2;

/**
 * Transport for a request to a URL with optional headers.
 */
public abstract class RequestSender {
    public abstract n0_2 send(String requestUrl, Map<String, String> headers);
}
