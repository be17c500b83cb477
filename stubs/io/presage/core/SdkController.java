// Stand-in for Ogury's (Presage SDK) SdkController (not served, its core isn't in the tree): only the members
// io.presage.bridge.AdJavascriptInterface calls; it has no session and its network sends nothing.
package io.presage.core;

import io.presage.network.Network;

public final class SdkController {
    private static final SdkController INSTANCE = new SdkController();

    private final Network network = new Network();

    public static SdkController getInstance() {
        return INSTANCE;
    }

    public Network getNetwork() {
        return network;
    }

    public Session getSession() {
        return null;
    }
}
