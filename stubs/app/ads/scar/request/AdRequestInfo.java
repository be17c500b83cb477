// Stand-in for Unity Ads' SCAR adapter ad metadata (app.ads.scar.request, renamed; the SDK isn't served).
package app.ads.scar.request;

public class AdRequestInfo {
}
