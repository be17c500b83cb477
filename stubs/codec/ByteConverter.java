// Stand-in for the video-quality SDK's byte conversions (package codec, not in the tree).
package codec;

public final class ByteConverter {
    private ByteConverter() {
    }

    /** The value as four bytes, most significant first. */
    public static byte[] intToBytes(int value) throws ConversionException {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
