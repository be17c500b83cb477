/*
 * Callbacks for reporting a recognition's start, stop, results, intermediate events, errors and
 * transcript state changes.
 */
package app.speech;

import app.voice.VoiceResult;
import app.voice.VoiceTranscript;

public interface RecognitionListener {

  void onStart();

  void onStop();

  void onResult(RecognitionResult result);

  void onEvent(VoiceResult voiceResult, RecognitionResult result);

  void onError(Throwable error, RecognitionResult result);

  void onState(VoiceTranscript transcript);
}
