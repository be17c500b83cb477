// Stand-in for Unity Ads' SCAR adapter config (scarconfig, renamed; the SDK isn't served).
package scarconfig;

public class ScarConfig {
    public ScarConfig(String adUnitId) {
    }
}
