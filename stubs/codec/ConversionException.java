// Stand-in for the video-quality SDK's byte conversion failure (package codec, not in the tree).
package codec;

public class ConversionException extends Exception {
    public ConversionException(String message) {
        super(message);
    }
}
