// Stand-in for okhttp3.MediaType under its renamed name py.x_2 (e = MediaType.get): holds the served one.
package py;

import okhttp3.MediaType;

public final class x_2 {
    final MediaType mediaType;

    private x_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static x_2 e(String value) {
        return new x_2(MediaType.get(value));
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
