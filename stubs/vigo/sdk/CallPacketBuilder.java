// Stand-in for the video-quality SDK's call packet writer (vigo.sdk.CallPacketBuilder; the SDK's
// core is not in the tree): takes the values of a packet and keeps none. Nothing is sent anywhere.
package vigo.sdk;

public class CallPacketBuilder extends BinaryWriter {
    public static CallPacketBuilder obtain() {
        return new CallPacketBuilder();
    }

    public void setCommand(short command) {
    }

    public CallPacketBuilder putString(String value) {
        return this;
    }

    public CallPacketBuilder putLong(long value) {
        return this;
    }

    public CallPacketBuilder putShort(short value) {
        return this;
    }

    public CallPacketBuilder putInt(int value) {
        return this;
    }

    public CallPacketBuilder putByte(byte value) {
        return this;
    }

    @Override
    public CallPacketBuilder finish() {
        return this;
    }

    public void pack() {
    }
}
