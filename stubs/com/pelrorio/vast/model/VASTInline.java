// Stand-in for the audio ad SDK's VAST inline ad (com.pelrorio.vast.model, not served): a playable
// ad with its media, companions, extensions, skip offset and, for interactive ads, its dialog.
package com.pelrorio.vast.model;

import com.pelrorio.vast.VASTExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VASTInline extends VASTAd {
    public final List<VASTMedia> j;
    public final VASTSkipOffset k;
    /** Duration in seconds, or -1. */
    public final int l;
    public final List<VASTCompanion> m;
    /** Extensions by type. */
    public final Map<String, VASTExtension> n;
    /** The dialog's first step, for interactive ads; else null. */
    public final VASTDialogStep o;
    /** The same values as b, k and l, under the names some callers use. */
    public final String id;
    public final VASTSkipOffset skipOffset;
    public final int timeout;

    public VASTInline(String id, Integer sequence, List<String> impressions, List<String> errors,
                      List<VASTTrackingEvent> trackingEvents, VASTVideoClicks videoClicks, List<VASTMedia> mediaFiles,
                      List<VASTCompanion> companions, Map<String, VASTExtension> extensions, VASTSkipOffset skipOffset,
                      String adSystem, VASTDialogStep dialog, int duration, String type) {
        super(id, type, sequence, impressions, errors, trackingEvents, videoClicks, adSystem);
        this.j = mediaFiles;
        this.k = skipOffset;
        this.l = duration;
        this.m = companions;
        this.n = extensions;
        this.o = dialog;
        this.id = id;
        this.skipOffset = skipOffset;
        this.timeout = duration;
    }

    /** Whether the ad carries a dialog. */
    public boolean c() {
        return o != null;
    }

    /** An interactive ad with video answers (its media actions play portrait or landscape video). */
    public boolean d() {
        return isInteractive() && hasVideo();
    }

    /** A voice ad: the user answers by speaking. */
    public boolean e() {
        return "voice".equalsIgnoreCase(c);
    }

    public boolean requiresMicrophone() {
        return e() || c();
    }

    public boolean isInteractive() {
        return c() || e();
    }

    public boolean hasVideo() {
        for (VASTMedia media : j) {
            if (media.type != null && media.type.startsWith("video/")) return true;
        }
        return false;
    }

    /** The inline ads among ads, in order. */
    public static List<VASTInline> f(List<VASTAd> ads) {
        List<VASTInline> inlines = new ArrayList<>();
        if (ads != null) {
            for (VASTAd ad : ads) {
                if (ad instanceof VASTInline) inlines.add((VASTInline) ad);
            }
        }
        return inlines;
    }
}
