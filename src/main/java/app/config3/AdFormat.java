/*
 * Lists ad formats, each with the key it is sent as, which can differ from its name (AUDIO_ONLY
 * sends "radio"), and whether it needs voice; only ANY and VOICE set needsVoice.
 */
package app.config3;

public enum AdFormat {
	ANY("any", true),
	AUDIO("audio"),
	VOICE_VIDEO("voice-video"),
	VIDEO("video"),
	AUDIO_ONLY("radio"),
	AUDIO_PLUS("digital"),
	VOICE("voice", true),
	ALEXA("alexa"),
	VOR("vor");


	public static final AdFormat DEFAULT = AUDIO;

	public final String key;

	public final boolean needsVoice;

	/**
	 * Formats declared with only a key get needsVoice false.
	 */
	AdFormat(String key) {
		this(key, false);
	}

	AdFormat(String key, boolean needsVoice) {
		this.key = key;
		this.needsVoice = needsVoice;
	}
}
