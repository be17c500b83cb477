// Stand-in for the video-quality SDK's pooled call event (vigo.sdk.CallEvent; the SDK's core is
// not in the tree): the values one event of a call carries. Nothing is sent anywhere.
package vigo.sdk;

public class CallEvent {
    public Type type;
    public int startOffset;
    public int endOffset;
    public byte state;
    public int value;
    public short delay;

    /** The kind of a call event and its one-byte code. */
    public interface Type {
        byte code();
    }
}
