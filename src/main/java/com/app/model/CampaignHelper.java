package com.app.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The campaign of the install referrer the store hands the app ("utm_source=...&utm_medium=...",
 * possibly URL-encoded). A parameter the referrer lacks reads as null.
 */
public class CampaignHelper {

    private static Map<String, String> params = new HashMap<>();

    public static void setReferrer(String referrer) {
        Map<String, String> parsed = new HashMap<>();
        for (String pair : decode(referrer).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                parsed.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        params = parsed;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static String getSource() {
        return params.get("utm_source");
    }

    public static String getMedium() {
        return params.get("utm_medium");
    }

    public static String getTerm() {
        return params.get("utm_term");
    }

    public static String getContent() {
        return params.get("utm_content");
    }

    public static String getCampaign() {
        return params.get("utm_campaign");
    }
}
