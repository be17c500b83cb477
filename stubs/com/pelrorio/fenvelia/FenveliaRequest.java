// Stand-in for the audio ad SDK's ad request (com.pelrorio.fenvelia.FenveliaRequest, not served):
// which site asks for ads, from which server, how many and of which media type, plus extra
// request parameters.
package com.pelrorio.fenvelia;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import common.UserProfile;

public class FenveliaRequest implements Serializable {
    /** The site id, or null. */
    public final Integer b;
    /** The ad server. */
    public final Server d;
    public final Integer adLimit;
    public final String mediaType;
    public final Map<String, String> params = new LinkedHashMap<>();

    protected FenveliaRequest(Integer siteId, Server server, Integer adLimit, String mediaType) {
        this.b = siteId;
        this.d = server;
        this.adLimit = adLimit;
        this.mediaType = mediaType;
    }

    /** An ad server; c is its base URL. */
    /** The ad server's address for this request; no parameter is sent, since no server is reached. */
    public String a(UserProfile user, Map<String, String> requestParams) {
        return d != null ? d.c : null;
    }

    public static class Server implements Serializable {
        public final String c;

        public Server(String baseUrl) {
            this.c = baseUrl;
        }
    }

    /** One request parameter, applied to requests by applyParam. */
    public static class RequestParam implements Serializable {
        public final String key;
        public final String value;

        public RequestParam(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Sets param on each request; a parameter a request already has is replaced only when replace is set. */
    public static void applyParam(FenveliaRequest[] requests, RequestParam param, boolean replace) {
        for (FenveliaRequest request : requests) {
            if (request != null && (replace || !request.params.containsKey(param.key))) {
                request.params.put(param.key, param.value);
            }
        }
    }

    /** Builds a request. */
    public static class b_2 {
        protected Integer siteId;
        protected String serverUrl;
        protected Integer adLimit;
        protected String mediaType;

        public b_2 setSiteId(Integer siteId) {
            this.siteId = siteId;
            return this;
        }

        public b_2 setServer(String baseUrl) {
            this.serverUrl = baseUrl;
            return this;
        }

        /** How many ads one request asks for. */
        public b_2 B(Integer adLimit) {
            this.adLimit = adLimit;
            return this;
        }

        /** The media type asked for. */
        public b_2 D(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        /** The media type as the app's ad settings name it. */
        public b_2 D(media.MediaType mediaType) {
            return D(mediaType.name().toLowerCase(java.util.Locale.ROOT));
        }

        public FenveliaRequest q() {
            return new FenveliaRequest(siteId, serverUrl != null ? new Server(serverUrl) : null, adLimit, mediaType);
        }
    }

    /** The builder under the name the app's DI code uses. */
    public static class Builder extends b_2 {
    }
}
