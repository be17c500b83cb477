/*
 * Immutable record of one recognition attempt: its timing, what triggered its end, an optional
 * message and an optional error with its cause. Values are collected on the mutable Builder, and
 * the private constructor copies them once. The Builder's fields are volatile, so setters called
 * on one thread are visible to build on another. Timing fields that are never set keep -1, which
 * tells a missing value apart from a real zero.
 */
package app.speech;

public class RecognitionResult {

  private final long startTimeMillis;
  private final long endTimeMillis;
  private final long audioDurationMillis;
  private final long serverTimeMillis;
  private final Trigger trigger;
  private final String message;
  private final ErrorType errorType;
  private final Throwable cause;

  private RecognitionResult(Builder builder) {
    super();

    startTimeMillis = builder.startTimeMillis;
    endTimeMillis = builder.endTimeMillis;
    audioDurationMillis = builder.audioDurationMillis;
    serverTimeMillis = builder.serverTimeMillis;
    trigger = builder.trigger;
    message = builder.message;
    errorType = builder.errorType;
    cause = builder.cause;
  }

  public static class Builder {

    private volatile Trigger trigger;
    private volatile String message;
    private volatile ErrorType errorType;
    private volatile Throwable cause;
    private volatile long startTimeMillis;
    private volatile long endTimeMillis;
    private volatile long audioDurationMillis;
    private volatile long serverTimeMillis;

    /**
     * -1 is the marker for a time that was never set. For example, a result built without calling
     * setEndTimeMillis keeps endTimeMillis at -1, not 0.
     */
    public Builder() {
      super();
      startTimeMillis = -1L;
      endTimeMillis = -1L;
      audioDurationMillis = -1L;
      serverTimeMillis = -1L;
    }

    public RecognitionResult build() {
      return new RecognitionResult(
        this
      );
    }

    public Builder setTrigger(Trigger trigger) {
      this.trigger = trigger;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setAudioDurationMillis(long audioDurationMillis) {
      this.audioDurationMillis = audioDurationMillis;
      return this;
    }

    /**
     * Type and cause are always set together in one call, though either of them may be null.
     */
    public Builder setError(ErrorType errorType, Throwable cause) {
      this.errorType = errorType;
      this.cause = cause;
      return this;
    }

    public Builder setEndTimeMillis(long endTimeMillis) {
      this.endTimeMillis = endTimeMillis;
      return this;
    }

    public Builder setStartTimeMillis(long startTimeMillis) {
      this.startTimeMillis = startTimeMillis;
      return this;
    }
  }

  public enum Trigger {
    MANUAL,
    LOCAL,
    SERVER,
    TIMEOUT
  }

  public enum ErrorType {
    NETWORK,
    PROTOCOL,
    TIMEOUT,
    AUDIO,
    AUTHENTICATION,
    UNKNOWN
  }
}
