// Stand-in for Ogury's (Presage SDK) Session (not served, its core isn't in the tree): only the members
// io.presage.bridge.AdJavascriptInterface calls; the SDK session a request belongs to.
package io.presage.core;

public final class Session {
}
