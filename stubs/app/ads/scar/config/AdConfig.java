// Stand-in for Unity Ads' SCAR adapter config (app.ads.scar.config, renamed; the SDK isn't served).
package app.ads.scar.config;

import app.ads.scar.version.ScarVersion;

public class AdConfig {
    public AdConfig(ScarVersion version) {
    }
}
