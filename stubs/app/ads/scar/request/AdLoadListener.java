// Stand-in for Unity Ads' SCAR adapter load listener (app.ads.scar.request, renamed; the SDK isn't served).
package app.ads.scar.request;

public interface AdLoadListener {
    void onAdLoaded();
}
