// Stand-in for Unity Ads' SCAR adapter signal collector (app.ads.scar.reader, renamed; the SDK isn't served): collects no signals.
package app.ads.scar.reader;

import app.ads.scar.config.AdConfig;

public class AdConfigReader {
    public AdConfigReader(AdConfig config) {
    }
}
