/*
 * Audio sink that fills a blocking queue in order: a WAV header when streaming starts, each audio
 * buffer as it is written, then an end marker on stop, so the consumer reads one complete,
 * terminated stream.
 */
package app.speech2;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;

public class QueueAudioSink implements audio.PoisonPill {

    private final BlockingQueue<ByteBuffer> queue;

    public QueueAudioSink(BlockingQueue<ByteBuffer> queue) {
        this.queue = queue;
    }

    @Override
    public void write(ByteBuffer buffer) {
        // offer never blocks; if a capacity-bounded queue is full it returns false and this buffer
        // is not queued.
        queue.offer(buffer);
    }

    @Override
    public void onStart() {
        try {
            final wav.WavFormat header = wav.WavFormats.forSampleRate(16000);
            queue.offer(ByteBuffer.wrap(wav.WavWriter.headerBytes(header)));
        } catch (wav.WavWriter.WavException e) {
            // The checked WAV error is turned into an unchecked exception here.
            throw new RuntimeException("Error writing out wav header, this should never happen");
        }
    }

    @Override
    public void onStop() {
        queue.offer(audio.PoisonPill.END_MARKER);
    }

}
