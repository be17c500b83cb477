// Stand-in for BidMachine's record of what measured an ad's visibility.
package io.bidmachine.core;

public final class VisibilitySource {
    public final String name;

    public VisibilitySource(String name) {
        this.name = name;
    }
}
