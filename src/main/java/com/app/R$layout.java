/*
 * Holds int layout constants named with the mbridge prefix, in one unbroken ascending run from
 * 2131558841 to 2131558887 that follows the code-point order of the names. These are constant
 * variables, so code that uses them keeps the number it was compiled with until it is compiled
 * again.
 */
package com.app;

public final class R$layout {
	public static final int mbridge_activity=2131558841;
	public static final int mbridge_alertview_layout=2131558842;
	/**
	 * The same name appears in R$id with the value 2131363130. The two values are unrelated, so
	 * each one must be read from its own class.
	 */
	public static final int mbridge_bt_container=2131558843;
	public static final int mbridge_cm_alertview=2131558844;
	public static final int mbridge_cm_feedback_notice_layout=2131558845;
	public static final int mbridge_cm_feedbackview=2131558846;
	public static final int mbridge_cm_loading_layout=2131558847;
	public static final int mbridge_interstitial_activity=2131558848;
	public static final int mbridge_more_offer_activity=2131558849;
	public static final int mbridge_nativex_fullbasescreen=2131558850;
	public static final int mbridge_nativex_fullscreen_top=2131558851;
	public static final int mbridge_nativex_mbmediaview=2131558852;
	public static final int mbridge_nativex_playerview=2131558853;
	public static final int mbridge_order_layout_item=2131558854;
	public static final int mbridge_order_layout_list_landscape=2131558855;
	public static final int mbridge_order_layout_list_portrait=2131558856;
	public static final int mbridge_playercommon_player_view=2131558857;
	public static final int mbridge_reward_activity_video_templete=2131558858;
	public static final int mbridge_reward_activity_video_templete_transparent=2131558859;
	public static final int mbridge_reward_clickable_cta=2131558860;
	public static final int mbridge_reward_end_card_layout_landscape=2131558861;
	/**
	 * A name with a numeric suffix sorts right after its base name. That places landscape_1302 at
	 * 2131558862 between landscape and portrait, and portrait_1302 after portrait.
	 */
	public static final int mbridge_reward_end_card_layout_landscape_1302=2131558862;
	public static final int mbridge_reward_end_card_layout_portrait=2131558863;
	public static final int mbridge_reward_end_card_layout_portrait_1302=2131558864;
	public static final int mbridge_reward_end_card_more_offer_item=2131558865;
	public static final int mbridge_reward_endcard_h5=2131558866;
	public static final int mbridge_reward_endcard_native_half_landscape=2131558867;
	public static final int mbridge_reward_endcard_native_half_portrait=2131558868;
	public static final int mbridge_reward_endcard_native_hor=2131558869;
	public static final int mbridge_reward_endcard_native_land=2131558870;
	public static final int mbridge_reward_endcard_vast=2131558871;
	public static final int mbridge_reward_layer_floor=2131558872;
	/**
	 * The suffixes sort as text, not as numbers, so 5002010 (2131558874) comes before 802
	 * (2131558875) because '5' precedes '8'. The letter suffixes bottom and half_portrait follow
	 * all the digit suffixes.
	 */
	public static final int mbridge_reward_layer_floor_302=2131558873;
	public static final int mbridge_reward_layer_floor_5002010=2131558874;
	public static final int mbridge_reward_layer_floor_802=2131558875;
	public static final int mbridge_reward_layer_floor_902=2131558876;
	public static final int mbridge_reward_layer_floor_904=2131558877;
	public static final int mbridge_reward_layer_floor_bottom=2131558878;
	public static final int mbridge_reward_layer_floor_half_portrait=2131558879;
	public static final int mbridge_reward_more_offer_view=2131558880;
	public static final int mbridge_reward_videoend_cover=2131558881;
	public static final int mbridge_reward_videoview_item=2131558882;
	public static final int mbridge_reward_view_tag_item=2131558883;
	public static final int mbridge_same_choice_one_layout_landscape=2131558884;
	public static final int mbridge_same_choice_one_layout_portrait=2131558885;
	public static final int mbridge_splash_landscape=2131558886;
	public static final int mbridge_splash_portrait=2131558887;
	private R$layout() {}
}
