// Stand-in for the voice SDK's audio buffer pool (audioutil.BufferPool; the audio ad SDK's voice core is not
// in the tree): it keeps no buffers.
package audioutil;

import java.nio.ByteBuffer;

public class BufferPool {
    private static final BufferPool INSTANCE = new BufferPool();

    public static BufferPool getInstance() {
        return INSTANCE;
    }

    public void recycle(ByteBuffer buffer) {
    }
}
