// Stand-in for the audio ad SDK's VAST MediaFile (com.pelrorio.vast.model, not served).
package com.pelrorio.vast.model;

public class VASTMedia extends VASTFile {
    /** The file's URL (the same as b). */
    public final String url;
    public final int bitrate;
    public final String id;
    public final String orientation;
    public final String delivery;
    public final String intro;
    public final String outro;

    public VASTMedia(String url, String type, int bitrate, int width, int height, String id,
                     String orientation, String delivery, String intro, String outro) {
        super(url, type, width, height);
        this.url = url;
        this.bitrate = bitrate;
        this.id = id;
        this.orientation = orientation;
        this.delivery = delivery;
        this.intro = intro;
        this.outro = outro;
    }
}
