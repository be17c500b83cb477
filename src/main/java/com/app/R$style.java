/*
 * Holds int constants for four styles, with consecutive values from 2132084233 to 2132084236 in
 * name order.
 */
package com.app;

public final class R$style {
	public static final int mbridge_common_activity_style=2132084233;
	public static final int mbridge_reward_theme=2132084234;
	public static final int mbridge_transparent_common_activity_style=2132084235;
	public static final int mbridge_transparent_theme=2132084236;
	private R$style() {}
}
