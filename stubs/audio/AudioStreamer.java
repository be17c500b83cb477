// Stand-in for the voice SDK's audio streamer (audio.AudioStreamer; the audio ad SDK's voice core is not in
// the tree): it reads and streams nothing.
package audio;

import java.io.InputStream;

public class AudioStreamer {
    public interface ErrorListener {
        void onError(Exception reason);
    }

    public static class Builder {
        public Builder(InputStream in) {
        }

        public Builder setErrorListener(ErrorListener listener) {
            return this;
        }

        public Builder addSink(PoisonPill sink) {
            return this;
        }

        public AudioStreamer build() {
            return new AudioStreamer();
        }
    }

    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }

    public boolean isStreaming() {
        return false;
    }
}
