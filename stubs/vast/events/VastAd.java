// Stand-in for the VAST ad SDK's ad model (vast.events.VastAd; the SDK's core is not in the tree). No ad is
// ever made.
package vast.events;

public class VastAd {
}
