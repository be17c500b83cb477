// Stand-in for the video-quality SDK's binary record writer (vigo.sdk.BinaryWriter; the SDK's core
// is not in the tree): takes the values of a record and keeps none. Nothing is written or sent anywhere.
package vigo.sdk;

public class BinaryWriter {
    public static BinaryWriter create() {
        return new BinaryWriter();
    }

    public static BinaryWriter obtain() {
        return new BinaryWriter();
    }

    public BinaryWriter writeHeader(short type) {
        return this;
    }

    public BinaryWriter begin(short type) {
        return this;
    }

    public BinaryWriter startBlock(short type) {
        return this;
    }

    public BinaryWriter endBlock() {
        return this;
    }

    public BinaryWriter endRecord() {
        return this;
    }

    public BinaryWriter writeByte(byte value) {
        return this;
    }

    public BinaryWriter writeBoolean(boolean value) {
        return this;
    }

    public BinaryWriter writeShort(short value) {
        return this;
    }

    public BinaryWriter writeInt(int value) {
        return this;
    }

    public BinaryWriter writeLong(long value) {
        return this;
    }

    public BinaryWriter writeString(String value) {
        return this;
    }

    public BinaryWriter writeBytes(byte[] value, int length) {
        return this;
    }

    public BinaryWriter append(BinaryWriter other) {
        return this;
    }

    public BinaryWriter copy() {
        return new BinaryWriter();
    }

    public BinaryWriter finish() {
        return this;
    }

    public BinaryWriter reset() {
        return this;
    }

    public BinaryWriter clear() {
        return this;
    }

    public int position() {
        return 0;
    }

    public int size() {
        return 0;
    }

    public void truncate(int position) {
    }

    public void rollback() {
    }

    public void abort() {
    }

    public void close() {
    }

    public void release() {
    }

    public byte[] toByteArray() {
        return new byte[0];
    }
}
