/*
 * Holds a min/max integer pair that parse reads from text such as "5-10" or "7" and format writes
 * back.
 */
package app.config3;

public final class IntRange2 {
	public final int min, max;

	public IntRange2(int _min, int _max) {
		min = _min;
		max = _max;
	}

	/**
	 * Unparseable parts leave zeros: "abc" gives 0/0, "5-x" keeps min 5 with max 0, and "7" gives
	 * min 7 with max 0.
	 */
	public static IntRange2 parse(String value) {
		int min, max;
		min = 0;
		max = 0;
		try {

			String[] items = value.split("-");
			if (items.length > 1) {
				min = Integer.parseInt(items[0]);
				max = Integer.parseInt(items[1]);
			}
			else {
				min = Integer.parseInt(value);
			}
		}
		catch (NumberFormatException e) {

		}
		return new IntRange2(min, max);
	}

	/**
	 * Bounds of zero or less count as unset: 5/10 gives "5-10", 10/5 gives "10", 0/4 gives "4",
	 * and 0/0 gives an empty string.
	 */
	public String format() {
		if (min > 0 && max > 0) {
			if (min < max)
				return min + "-" + max;
			else
				return String.valueOf(min);
		}
		else if (min > 0)
			return String.valueOf(min);
		else if (max > 0)
			return String.valueOf(max);
		else
			return "";
	}
}
