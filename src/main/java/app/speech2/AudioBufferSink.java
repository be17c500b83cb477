/*
 * Audio sink that reduces each written buffer to a level value, keeps the latest one, and then
 * returns the buffer to the shared pool.
 */
package app.speech2;

import java.nio.ByteBuffer;

public class AudioBufferSink implements audio.PoisonPill {

    private volatile int lastResult;

    @Override
    public void write(ByteBuffer buffer) {
        // array() needs an array-backed, writable buffer; the level covers the bytes from position
        // to limit.
        lastResult = audioutil.AudioLevel.compute(buffer.array(), buffer.position(), buffer.limit());
        audioutil.BufferPool.getInstance().recycle(buffer);
    }

    @Override
    public void onStart() {
        // no action
    }

    @Override
    public void onStop() {
        // no action
    }

}
