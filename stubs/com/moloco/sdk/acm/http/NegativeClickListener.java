// Stand-in for the Moloco SDK's analytics request target (the name HttpRequestSender gives it): the URL posted to.
package com.moloco.sdk.acm.http;

public final class NegativeClickListener {
    public final String url;

    public NegativeClickListener(String url) {
        this.url = url;
    }
}
