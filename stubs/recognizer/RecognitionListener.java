// Stand-in for the audio ad SDK's recognizer callbacks (recognizer.RecognitionListener; the SDK's recognizer
// core is not in the tree).
package recognizer;

public interface RecognitionListener {
    void onStart();

    void onStop();

    void onResponse(String response, String transcript);

    void onPartialText(String text);

    void onError(Throwable throwable);

    void onAbort();
}
