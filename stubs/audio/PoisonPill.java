// Stand-in for the voice SDK's audio sink (audio.PoisonPill; the audio ad SDK's voice core is not in the
// tree): what the audio streamer writes to, and the marker that ends a stream.
package audio;

import java.nio.ByteBuffer;

public interface PoisonPill {
    ByteBuffer END_MARKER = ByteBuffer.allocate(0);

    void write(ByteBuffer buffer);

    void onStart();

    void onStop();
}
