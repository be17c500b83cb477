/*
 * Gender values, each with the single-character code used in place of its name.
 */
package app.config3;

public enum Gender {
	NONE("_"), MALE("M"), FEMALE("F");
	public final String code;
	private Gender(String code) {
		this.code = code;
	}
}
