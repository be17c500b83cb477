package app.config3;

public enum AdPosition {
	/**
	 * ANY is sent as "pelrorio" rather than a generic keyword.
	 */
	ANY("pelrorio"),
	PREROLL("preroll"),
	MIDROLL("midroll"),
	POSTROLL("postroll");

	public static final AdPosition DEFAULT = ANY;

	public final String keyword;

	AdPosition(String keyword) {
		this.keyword = keyword;
	}
}
