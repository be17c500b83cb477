// Stand-in for Unity Ads' SCAR adapter signal collector (scarwrapper, renamed; the SDK isn't served): collects no signals.
package scarwrapper;

import scarloader.ScarLoader;

public class ScarLoaderWrapper {
    public ScarLoaderWrapper(ScarLoader loader) {
    }
}
