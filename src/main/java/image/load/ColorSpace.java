package image.load;

/**
 * The color space used when decoding images.
 */
public enum ColorSpace {

    /**
     * The sRGB color space.
     */
    SRGB,

    /**
     * The Display P3 wide color gamut space.
     */
    DISPLAY_P3
}
