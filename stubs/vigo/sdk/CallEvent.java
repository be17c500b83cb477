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
    public BinaryWriter header;
    public BinaryWriter counters;
    public BinaryWriter fields;
    public BinaryWriter sectionA;
    public BinaryWriter sectionB;

    public static CallEvent obtain() {
        return new CallEvent();
    }

    public void recycle() {
    }

    /** The kind of a call event and its one-byte code. */
    public interface Type {
        byte code();
    }
}
