/*
 * Holds int id constants, all with names beginning with mbridge. The values form one unbroken
 * ascending run from 2131363115 to 2131363301, one step per field, in the code-point order of the
 * names. A value is therefore the first value plus the field's position: mbridge_bt_container is
 * at position 15 counting from zero, so 2131363115 + 15 = 2131363130. Each field is a constant
 * variable under Java rules, so code that reads one takes in the number when that code is
 * compiled. A changed value here reaches such code only after it is compiled again.
 */
package com.app;

public final class R$id {
	/**
	 * The three camelCase names come first because uppercase letters have lower code points than
	 * the underscore ('A' is 65, '_' is 95). That is why mbridgeAttached sorts ahead of
	 * mbridge_alertview_close_button.
	 */
	public static final int mbridgeAttached=2131363115;
	public static final int mbridgeClicked=2131363116;
	public static final int mbridgeDetached=2131363117;
	public static final int mbridge_alertview_close_button=2131363118;
	public static final int mbridge_alertview_contentview=2131363119;
	public static final int mbridge_alertview_continue_button=2131363120;
	public static final int mbridge_alertview_titleview=2131363121;
	public static final int mbridge_animation_click_view=2131363122;
	public static final int mbridge_bottom_finger_bg=2131363123;
	public static final int mbridge_bottom_icon_iv=2131363124;
	public static final int mbridge_bottom_item_rl=2131363125;
	public static final int mbridge_bottom_iv=2131363126;
	public static final int mbridge_bottom_play_bg=2131363127;
	public static final int mbridge_bottom_ration=2131363128;
	public static final int mbridge_bottom_title_tv=2131363129;
	/**
	 * The same name also exists in R$layout with the value 2131558843. The two constants are
	 * unrelated numbers, so referring to the one in the wrong class gives a different value.
	 */
	public static final int mbridge_bt_container=2131363130;
	public static final int mbridge_bt_container_root=2131363131;
	public static final int mbridge_center_view=2131363132;
	public static final int mbridge_choice_frl=2131363133;
	public static final int mbridge_choice_one_countdown_tv=2131363134;
	public static final int mbridge_cta_layout=2131363135;
	public static final int mbridge_ec_layout_center=2131363136;
	public static final int mbridge_ec_layout_top=2131363137;
	public static final int mbridge_full_animation_content=2131363138;
	public static final int mbridge_full_animation_player=2131363139;
	public static final int mbridge_full_iv_close=2131363140;
	public static final int mbridge_full_pb_loading=2131363141;
	public static final int mbridge_full_player_parent=2131363142;
	public static final int mbridge_full_rl_close=2131363143;
	public static final int mbridge_full_rl_playcontainer=2131363144;
	public static final int mbridge_full_tv_display_content=2131363145;
	public static final int mbridge_full_tv_display_description=2131363146;
	public static final int mbridge_full_tv_display_icon=2131363147;
	public static final int mbridge_full_tv_display_title=2131363148;
	public static final int mbridge_full_tv_feeds_star=2131363149;
	public static final int mbridge_full_tv_install=2131363150;
	public static final int mbridge_interstitial_iv_close=2131363151;
	public static final int mbridge_interstitial_pb=2131363152;
	public static final int mbridge_interstitial_wv=2131363153;
	public static final int mbridge_iv_adbanner=2131363154;
	public static final int mbridge_iv_adbanner_bg=2131363155;
	public static final int mbridge_iv_appicon=2131363156;
	public static final int mbridge_iv_close=2131363157;
	public static final int mbridge_iv_flag=2131363158;
	public static final int mbridge_iv_icon=2131363159;
	public static final int mbridge_iv_iconbg=2131363160;
	public static final int mbridge_iv_link=2131363161;
	public static final int mbridge_iv_logo=2131363162;
	public static final int mbridge_iv_pause=2131363163;
	public static final int mbridge_iv_play=2131363164;
	public static final int mbridge_iv_playend_pic=2131363165;
	public static final int mbridge_iv_sound=2131363166;
	public static final int mbridge_iv_sound_animation=2131363167;
	public static final int mbridge_iv_vastclose=2131363168;
	public static final int mbridge_iv_vastok=2131363169;
	public static final int mbridge_layout_bottomLayout=2131363170;
	public static final int mbridge_ll_loading=2131363171;
	public static final int mbridge_ll_playerview_container=2131363172;
	public static final int mbridge_lv_desc_tv=2131363173;
	public static final int mbridge_lv_icon_iv=2131363174;
	public static final int mbridge_lv_item_rl=2131363175;
	public static final int mbridge_lv_iv=2131363176;
	public static final int mbridge_lv_iv_bg=2131363177;
	public static final int mbridge_lv_iv_burl=2131363178;
	public static final int mbridge_lv_iv_cover=2131363179;
	public static final int mbridge_lv_sv_starlevel=2131363180;
	public static final int mbridge_lv_title_tv=2131363181;
	public static final int mbridge_lv_tv_install=2131363182;
	public static final int mbridge_more_offer_ll_item=2131363183;
	/**
	 * more_offer_ll_item sorts before moreoffer_hls because the underscore (95) comes before 'o'
	 * (111).
	 */
	public static final int mbridge_moreoffer_hls=2131363184;
	public static final int mbridge_my_big_img=2131363185;
	public static final int mbridge_native_ec_controller=2131363186;
	public static final int mbridge_native_ec_layer_layout=2131363187;
	public static final int mbridge_native_ec_layout=2131363188;
	public static final int mbridge_native_ec_rl=2131363189;
	public static final int mbridge_native_endcard_feed_btn=2131363190;
	public static final int mbridge_native_order_camp_controller=2131363191;
	public static final int mbridge_native_order_camp_feed_btn=2131363192;
	public static final int mbridge_native_pb=2131363193;
	public static final int mbridge_native_rl_root=2131363194;
	public static final int mbridge_nativex_webview_layout=2131363195;
	public static final int mbridge_nativex_webview_layout_webview=2131363196;
	public static final int mbridge_order_view_h_lv=2131363197;
	public static final int mbridge_order_view_iv_close=2131363198;
	public static final int mbridge_order_view_lv=2131363199;
	public static final int mbridge_order_viewed_tv=2131363200;
	public static final int mbridge_playercommon_ll_loading=2131363201;
	public static final int mbridge_playercommon_ll_sur_container=2131363202;
	public static final int mbridge_playercommon_rl_root=2131363203;
	/**
	 * progress, progressBar and progressBar1 take three consecutive values, because a name that is
	 * a prefix of another sorts first.
	 */
	public static final int mbridge_progress=2131363204;
	public static final int mbridge_progressBar=2131363205;
	public static final int mbridge_progressBar1=2131363206;
	/**
	 * The reward entries cover 2131363207 to 2131363226. reward_end_card_item_iv precedes
	 * reward_end_card_item_title_tv because 'i' comes before 't'.
	 */
	public static final int mbridge_reward_bottom_layout=2131363207;
	public static final int mbridge_reward_bottom_widget=2131363208;
	public static final int mbridge_reward_choice_one_like_iv=2131363209;
	public static final int mbridge_reward_click_tv=2131363210;
	public static final int mbridge_reward_cta_layout=2131363211;
	public static final int mbridge_reward_desc_tv=2131363212;
	public static final int mbridge_reward_end_card_item_iv=2131363213;
	public static final int mbridge_reward_end_card_item_title_tv=2131363214;
	public static final int mbridge_reward_end_card_like_tv=2131363215;
	public static final int mbridge_reward_end_card_more_offer_rl=2131363216;
	public static final int mbridge_reward_end_card_offer_title_rl=2131363217;
	public static final int mbridge_reward_header_layout=2131363218;
	public static final int mbridge_reward_icon_riv=2131363219;
	public static final int mbridge_reward_logo_iv=2131363220;
	public static final int mbridge_reward_popview=2131363221;
	public static final int mbridge_reward_root_container=2131363222;
	public static final int mbridge_reward_scale_webview_layout=2131363223;
	public static final int mbridge_reward_segment_progressbar=2131363224;
	public static final int mbridge_reward_stars_mllv=2131363225;
	public static final int mbridge_reward_title_tv=2131363226;
	public static final int mbridge_rl_content=2131363227;
	public static final int mbridge_rl_mediaview_root=2131363228;
	public static final int mbridge_rl_playing_close=2131363229;
	public static final int mbridge_sound_switch=2131363230;
	public static final int mbridge_splash_feedback=2131363231;
	public static final int mbridge_splash_iv_foregroundimage=2131363232;
	public static final int mbridge_splash_iv_icon=2131363233;
	public static final int mbridge_splash_iv_image=2131363234;
	public static final int mbridge_splash_iv_image_bg=2131363235;
	public static final int mbridge_splash_iv_link=2131363236;
	public static final int mbridge_splash_landscape_foreground=2131363237;
	public static final int mbridge_splash_layout_appinfo=2131363238;
	public static final int mbridge_splash_layout_foreground=2131363239;
	public static final int mbridge_splash_topcontroller=2131363240;
	public static final int mbridge_splash_tv_adcircle=2131363241;
	public static final int mbridge_splash_tv_adrect=2131363242;
	public static final int mbridge_splash_tv_app_desc=2131363243;
	public static final int mbridge_splash_tv_appinfo=2131363244;
	public static final int mbridge_splash_tv_click=2131363245;
	public static final int mbridge_splash_tv_permission=2131363246;
	public static final int mbridge_splash_tv_privacy=2131363247;
	public static final int mbridge_splash_tv_skip=2131363248;
	public static final int mbridge_splash_tv_title=2131363249;
	public static final int mbridge_sv_starlevel=2131363250;
	public static final int mbridge_tag_icon=2131363251;
	public static final int mbridge_tag_title=2131363252;
	public static final int mbridge_temp_container=2131363253;
	/**
	 * After mbridge_text, these three names differ in their next character: 'V' (86), '_' (95) and
	 * 'u' (117). That gives textView, text_layout and textureview the values 2131363254,
	 * 2131363255 and 2131363256.
	 */
	public static final int mbridge_textView=2131363254;
	public static final int mbridge_text_layout=2131363255;
	public static final int mbridge_textureview=2131363256;
	public static final int mbridge_title_layout=2131363257;
	public static final int mbridge_top_control=2131363258;
	public static final int mbridge_top_finger_bg=2131363259;
	public static final int mbridge_top_icon_iv=2131363260;
	public static final int mbridge_top_item_rl=2131363261;
	public static final int mbridge_top_iv=2131363262;
	public static final int mbridge_top_play_bg=2131363263;
	public static final int mbridge_top_ration=2131363264;
	public static final int mbridge_top_title_tv=2131363265;
	public static final int mbridge_tv_appdesc=2131363266;
	public static final int mbridge_tv_apptitle=2131363267;
	public static final int mbridge_tv_count=2131363268;
	public static final int mbridge_tv_cta=2131363269;
	public static final int mbridge_tv_desc=2131363270;
	public static final int mbridge_tv_flag=2131363271;
	public static final int mbridge_tv_install=2131363272;
	public static final int mbridge_tv_number=2131363273;
	public static final int mbridge_tv_number_layout=2131363274;
	public static final int mbridge_tv_reward_status=2131363275;
	public static final int mbridge_tv_title=2131363276;
	public static final int mbridge_tv_vasttag=2131363277;
	public static final int mbridge_tv_vasttitle=2131363278;
	public static final int mbridge_vec_btn=2131363279;
	public static final int mbridge_vec_iv_close=2131363280;
	public static final int mbridge_vec_iv_icon=2131363281;
	public static final int mbridge_vec_tv_desc=2131363282;
	public static final int mbridge_vec_tv_title=2131363283;
	public static final int mbridge_vfpv=2131363284;
	public static final int mbridge_vfpv_fl=2131363285;
	/**
	 * These video_common_alertview ids are separate from the earlier mbridge_alertview ids despite
	 * the shared word. Each name has its own value, so the two sets cannot stand in for each
	 * other.
	 */
	public static final int mbridge_video_common_alertview_cancel_button=2131363286;
	public static final int mbridge_video_common_alertview_confirm_button=2131363287;
	public static final int mbridge_video_common_alertview_contentview=2131363288;
	public static final int mbridge_video_common_alertview_contentview_scrollview=2131363289;
	public static final int mbridge_video_common_alertview_private_action_button=2131363290;
	public static final int mbridge_video_common_alertview_titleview=2131363291;
	public static final int mbridge_video_progress_bar=2131363292;
	public static final int mbridge_video_templete_container=2131363293;
	public static final int mbridge_video_templete_progressbar=2131363294;
	public static final int mbridge_video_templete_videoview=2131363295;
	public static final int mbridge_video_templete_webview_parent=2131363296;
	public static final int mbridge_videoview_bg=2131363297;
	public static final int mbridge_view_cover=2131363298;
	public static final int mbridge_viewgroup_ctaroot=2131363299;
	/**
	 * windwv_close and windwv_content_rl end the run, and 2131363301 is the highest value in this
	 * class.
	 */
	public static final int mbridge_windwv_close=2131363300;
	public static final int mbridge_windwv_content_rl=2131363301;
	/**
	 * The private constructor blocks instances from outside the class, so the class serves only as
	 * a holder of static values.
	 */
	private R$id() {}
}
