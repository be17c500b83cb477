// Stand-in for Unity Ads' SCAR adapter version (app.ads.scar.version, renamed; the SDK isn't served).
package app.ads.scar.version;

public class ScarVersion {
    public ScarVersion(String version) {
    }
}
