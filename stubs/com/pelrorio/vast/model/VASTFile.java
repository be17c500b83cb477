// Stand-in for the audio ad SDK's media or companion file (com.pelrorio.vast.model, not served).
package com.pelrorio.vast.model;

import java.io.Serializable;

public class VASTFile implements Serializable {
    /** The file's URL. */
    public final String b;
    /** MIME type (media) or creative type (companion). */
    public final String type;
    public final int width;
    public final int height;

    public VASTFile(String url, String type, int width, int height) {
        this.b = url;
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
