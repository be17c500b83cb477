// Stand-in for Unity Ads' SCAR adapter loader (scarloader, renamed; the SDK isn't served).
package scarloader;

import scarconfig.ScarConfig;

public class ScarLoader {
    public ScarLoader(ScarConfig config) {
    }
}
