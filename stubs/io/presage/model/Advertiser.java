// Stand-in for Ogury's (Presage SDK) Advertiser (not served, its core isn't in the tree): only the members
// io.presage.bridge.AdJavascriptInterface calls; who placed the ad.
package io.presage.model;

public final class Advertiser {
    private final String id;
    private final String name;

    public Advertiser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
