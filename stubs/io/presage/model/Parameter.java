// Stand-in for Ogury's (Presage SDK) Parameter (not served, its core isn't in the tree): only the members
// io.presage.bridge.AdJavascriptInterface calls; a named value an ad overrides.
package io.presage.model;

public final class Parameter {
    public final String name;
    public final String value;

    public Parameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
