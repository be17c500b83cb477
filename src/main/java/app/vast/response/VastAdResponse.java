/*
 * Wraps a parsed list of VAST ads with the raw bytes they came from, and classifies only the first
 * ad: inline ads are recognised by runtime type, wrapper ads by field c equal to "wrapper".
 */
package app.vast.response;

import com.pelrorio.vast.model.VASTAd;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTWrapper;

import java.util.List;

public class VastAdResponse {
    public final List<VASTAd> ads;
    public final byte[] rawData;

    public VastAdResponse(List<VASTAd> ads, byte[] rawData) {
        this.ads = ads;
        this.rawData = rawData;
    }

    public static boolean isInlineAd(VASTAd ad) {
        return ad instanceof VASTInline;
    }

    public static boolean isWrapperAd(VASTAd ad) {
        // ad and its field c must be non-null, since equals is called on c.
        return ad.c.equals("wrapper");
    }

    /**
     * Returns null rather than throwing when the list is empty or its first ad is not inline.
     */
    public VASTInline getInlineAd() {
        if (hasInlineAd()) {
            return (VASTInline) this.ads.get(0);
        }
        return null;
    }

    public VASTWrapper getWrapperAd() {
        if (hasWrapperAd()) {
            return (VASTWrapper) this.ads.get(0);
        }
        return null;
    }

    public boolean isEmpty() {
        return this.ads.size() == 0;
    }

    /**
     * Checks emptiness first so get(0) never runs on an empty list; entries after the first are
     * ignored.
     */
    public boolean hasInlineAd() {
        return (isEmpty() || !isInlineAd(this.ads.get(0))) ? false : true;
    }

    public boolean hasWrapperAd() {
        return (isEmpty() || !isWrapperAd(this.ads.get(0))) ? false : true;
    }
}
