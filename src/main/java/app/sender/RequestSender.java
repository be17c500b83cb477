/*
 * Abstract sender: subclasses request a URL with headers and return a ResponsePayload.
 */
package app.sender;

import java.util.Map;

import vigo.sdk.ResponsePayload;

public abstract class RequestSender {
    public abstract ResponsePayload send(String requestUrl, Map<String, String> headers);
}
