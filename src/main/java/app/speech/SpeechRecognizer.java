/*
 * Defines the start, stop and release lifecycle of a speech recognizer and a Builder that collects
 * and checks its settings. The Builder keeps the endpoint, audio source, audio config, listener
 * and tuning flags in public fields, with defaults set in its constructor. setEndpoint parses the
 * string and delegates to setEndpointUri, which enforces the scheme list. build checks the four
 * required settings in a fixed order and returns a SpeechClient constructed from the Builder
 * itself. A static debug flag is shared by all instances.
 */
package app.speech;

import android.text.TextUtils;

import app.speech2.SpeechClient;
import app.voice.AudioConfig;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

public abstract class SpeechRecognizer {

  /**
   * Static, so setDebugEnabled affects every recognizer in the process at once, independently of
   * each Builder's own debug field.
   */
  protected static boolean debugEnabled = false;

  public static void setDebugEnabled(boolean debugEnabled) {
    SpeechRecognizer.debugEnabled = debugEnabled;
  }

  public abstract void start();

  public abstract void stop();

  public abstract void release();

  public static class Builder {

    /**
     * Compared case-sensitively with URI.getScheme, so "https" passes and "HTTPS" fails. A URI
     * without a scheme yields null, which also fails.
     */
    private static final List<String> SUPPORTED_SCHEMES = Arrays.asList("http", "https", "ws", "wss");

    public URI endpoint;
    public long serverVadWindow;
    public int searchingMaxDuration;
    public InputStream audioStream;
    public AudioConfig requestInfo;
    public RecognitionListener listener;
    public boolean compressAudio;
    public String inputLanguageName;
    public String inputLanguageTag;
    public boolean debug;
    public boolean verbose;
    public String apiKey;
    public boolean enableLogging;

    /**
     * Defaults are a 1000 ms server VAD window, a 10000 ms searching limit and compression on,
     * with an empty API key and debug, verbose and logging all off.
     */
    public Builder() {
      super();
      serverVadWindow = 1000L;
      searchingMaxDuration = 10000;
      compressAudio = true;
      debug = false;
      verbose = false;
      apiKey = "";
      enableLogging = false;
    }

    /**
     * Required fields are checked in this order, so when several are missing only the first one is
     * reported; with none set, the endpoint error is thrown.
     */
    public SpeechRecognizer build() {
      if (endpoint == null) {
        throw new IllegalArgumentException("Endpoint must not be null");
      } else if (audioStream == null) {
        throw new IllegalArgumentException("You must set a audio source");
      } else if (requestInfo == null) {
        throw new IllegalArgumentException("You must set a request info");
      } else if (listener == null) {
        throw new IllegalArgumentException("You must set a listener");
      } else {
        return new SpeechClient(this);
      }
    }

    public Builder setAudioStream(InputStream audioStream) {
      this.audioStream = audioStream;
      return this;
    }

    public Builder setCompressAudio(boolean compressAudio) {
      this.compressAudio = compressAudio;
      return this;
    }

    /**
     * A malformed string comes out as an IllegalArgumentException wrapping the URISyntaxException,
     * the same exception type the scheme check throws.
     */
    public Builder setEndpoint(String url) {
      try {
        return setEndpointUri(new URI(url));
      } catch (URISyntaxException e) {
        throw new IllegalArgumentException(e);
      }
    }

    public Builder setEndpointUri(URI uri) {
      // endpoint is assigned before the scheme check, so after a rejected URI the field still
      // holds that URI. A null uri throws NullPointerException at getScheme.
      endpoint = uri;
      List allowedSchemes = SUPPORTED_SCHEMES;
      String scheme = uri.getScheme();

      if (!allowedSchemes.contains(scheme)) {
        throw new IllegalArgumentException("Only supports the following schemes: " + TextUtils.join(",", allowedSchemes));
      } else {
        return this;
      }

    }

    public Builder setListener(RecognitionListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setRequestInfo(AudioConfig requestInfo) {
      this.requestInfo = requestInfo;
      return this;
    }

    public Builder setServerVadWindow(long serverVadWindow) {
      this.serverVadWindow = serverVadWindow;
      return this;
    }

    /**
     * Produces a multi-line dump of the settings. requestInfo, apiKey, verbose and enableLogging
     * are left out. An unset endpoint, audio stream or listener prints a placeholder rather than
     * failing.
     */
    @Override
    public String toString() {

      StringBuilder builder = new StringBuilder();

      builder.append("endPoint = ");

      if (endpoint != null) {
        builder.append(endpoint.toString());
      } else {
        builder.append("not set");
      }

      builder.append("\n");
      builder.append("searchingMaxDuration = ");
      builder.append(searchingMaxDuration);
      builder.append(" ms\n");
      builder.append("audioInputStream = ");

      // Only the stream's class name is printed; the stream itself is never read here.
      if (audioStream != null) {
        builder.append(audioStream.getClass().getName());
      } else {
        builder.append("not set");
      }

      builder.append("\n");
      builder.append("serverVadWindow = ");
      builder.append(serverVadWindow);
      builder.append(" ms\n");
      builder.append("listener = ");

      if (listener != null) {
        builder.append(listener.getClass().getName());
      } else {
        builder.append(" error - not set");
      }

      builder.append("\n");
      builder.append("compressAudio = ");
      builder.append(compressAudio);
      builder.append(" \n");
      builder.append("inputLanguageEnglishName = ");
      builder.append(inputLanguageName);
      builder.append(" \n");
      builder.append("inputLanguageIetfTag = ");
      builder.append(inputLanguageTag);
      builder.append(" \n");
      builder.append("debug = ");
      builder.append(debug);
      builder.append(" \n");
      return builder.toString();

    }
  }
}
