package image.load;

/**
 * Preferred bitmap configuration used when decoding images.
 */
public enum DecodeFormat {

    /**
     * Prefer {@link android.graphics.Bitmap.Config#ARGB_8888}.
     */
    PREFER_ARGB_8888,

    /**
     * Prefer {@link android.graphics.Bitmap.Config#RGB_565}.
     */
    PREFER_RGB_565;

    /** Format used when no other is given. */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
