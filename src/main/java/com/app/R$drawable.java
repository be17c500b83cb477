/*
 * Holds 154 int ID constants for drawables, with no state and no methods beyond a private
 * constructor. Values run from 0x7f080453 to 0x7f0804ec, a difference of 0x99, or 153, so with 154
 * fields every value in between is used once, ascending in declaration order. The fields also
 * follow name order. Each is a compile-time constant, so code that reads one has the number copied
 * in when it is built and picks up a changed value only after a rebuild, and the fields can serve
 * as switch case labels.
 */
package com.app;

public final class R$drawable {
  /**
   * The two arrow_down_white entries come before the arrow_up pair, so the four arrow IDs,
   * 0x7f080453 to 0x7f080456, follow name order rather than direction.
   */
  public static final int mbridge_arrow_down_white = 0x7f080453;

  public static final int mbridge_arrow_down_white_blackbg = 0x7f080454;

  public static final int mbridge_arrow_up_black = 0x7f080455;

  public static final int mbridge_arrow_up_white = 0x7f080456;

  public static final int mbridge_banner_close = 0x7f080457;

  public static final int mbridge_bottom_media_control = 0x7f080458;

  /**
   * The cm_alertview cancel and confirm entries each come as a base ID followed by _nor and
   * _pressed IDs, 0x7f08045a to 0x7f08045c and 0x7f08045d to 0x7f08045f. They are separate
   * constants, and nothing here links them.
   */
  public static final int mbridge_cm_alertview_bg = 0x7f080459;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f08045a;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08045b;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f08045c;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f08045d;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f08045e;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f08045f;

  /**
   * Backward, exits, forward and refresh each pair a base ID with state-suffixed IDs. Backward and
   * forward add a _disabled entry, so backward spans four values, 0x7f080460 to 0x7f080463.
   */
  public static final int mbridge_cm_backward = 0x7f080460;

  public static final int mbridge_cm_backward_disabled = 0x7f080461;

  public static final int mbridge_cm_backward_nor = 0x7f080462;

  public static final int mbridge_cm_backward_selected = 0x7f080463;

  public static final int mbridge_cm_browser = 0x7f080464;

  public static final int mbridge_cm_btn_shake = 0x7f080465;

  public static final int mbridge_cm_circle_50black = 0x7f080466;

  public static final int mbridge_cm_end_animation = 0x7f080467;

  public static final int mbridge_cm_exits = 0x7f080468;

  public static final int mbridge_cm_exits_nor = 0x7f080469;

  public static final int mbridge_cm_exits_selected = 0x7f08046a;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f08046b;

  /**
   * mbridge_cm_feedback_choice_btn_bg is followed by its _nor and _pressed variants at 0x7f08046d
   * and 0x7f08046e.
   */
  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f08046c;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f08046d;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f08046e;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f08046f;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080470;

  public static final int mbridge_cm_forward = 0x7f080471;

  public static final int mbridge_cm_forward_disabled = 0x7f080472;

  public static final int mbridge_cm_forward_nor = 0x7f080473;

  public static final int mbridge_cm_forward_selected = 0x7f080474;

  public static final int mbridge_cm_head = 0x7f080475;

  public static final int mbridge_cm_highlight = 0x7f080476;

  public static final int mbridge_cm_progress = 0x7f080477;

  public static final int mbridge_cm_progress_drawable = 0x7f080478;

  public static final int mbridge_cm_progress_icon = 0x7f080479;

  public static final int mbridge_cm_refresh = 0x7f08047a;

  public static final int mbridge_cm_refresh_nor = 0x7f08047b;

  public static final int mbridge_cm_refresh_selected = 0x7f08047c;

  public static final int mbridge_cm_tail = 0x7f08047d;

  /**
   * demo_star_nor and demo_star_sel are adjacent IDs 0x7f08047e and 0x7f08047f, and they are
   * separate constants from the star drawables at the end of this class.
   */
  public static final int mbridge_demo_star_nor = 0x7f08047e;

  public static final int mbridge_demo_star_sel = 0x7f08047f;

  public static final int mbridge_finger_media_control = 0x7f080480;

  public static final int mbridge_icon_click_circle = 0x7f080481;

  public static final int mbridge_icon_click_hand = 0x7f080482;

  public static final int mbridge_icon_play_bg = 0x7f080483;

  public static final int mbridge_interstitial_close = 0x7f080484;

  public static final int mbridge_interstitial_over = 0x7f080485;

  public static final int mbridge_native_advanced_close_icon = 0x7f080486;

  public static final int mbridge_native_bg_loading_camera = 0x7f080487;

  public static final int mbridge_nativex_close = 0x7f080488;

  /**
   * The nativex_cta entries cover land and por in nor and pre forms, four IDs from 0x7f080489 to
   * 0x7f08048c, with land before por by name.
   */
  public static final int mbridge_nativex_cta_land_nor = 0x7f080489;

  public static final int mbridge_nativex_cta_land_pre = 0x7f08048a;

  public static final int mbridge_nativex_cta_por_nor = 0x7f08048b;

  public static final int mbridge_nativex_cta_por_pre = 0x7f08048c;

  public static final int mbridge_nativex_full_land_close = 0x7f08048d;

  public static final int mbridge_nativex_full_protial_close = 0x7f08048e;

  public static final int mbridge_nativex_fullview_background = 0x7f08048f;

  public static final int mbridge_nativex_pause = 0x7f080490;

  public static final int mbridge_nativex_play = 0x7f080491;

  public static final int mbridge_nativex_play_bg = 0x7f080492;

  public static final int mbridge_nativex_play_progress = 0x7f080493;

  /**
   * sound1 through sound8 hold consecutive values 0x7f080494 to 0x7f08049b, so soundN equals
   * 0x7f080493 plus N; for sound5 that gives 0x7f080498. Nothing in this class depends on that
   * spacing.
   */
  public static final int mbridge_nativex_sound1 = 0x7f080494;

  public static final int mbridge_nativex_sound2 = 0x7f080495;

  public static final int mbridge_nativex_sound3 = 0x7f080496;

  public static final int mbridge_nativex_sound4 = 0x7f080497;

  public static final int mbridge_nativex_sound5 = 0x7f080498;

  public static final int mbridge_nativex_sound6 = 0x7f080499;

  public static final int mbridge_nativex_sound7 = 0x7f08049a;

  public static final int mbridge_nativex_sound8 = 0x7f08049b;

  public static final int mbridge_nativex_sound_animation = 0x7f08049c;

  public static final int mbridge_nativex_sound_bg = 0x7f08049d;

  /**
   * sound_close and sound_open take 0x7f08049e and 0x7f08049f, while the reward group has its own
   * pair, reward_sound_close and reward_sound_open, at 0x7f0804b8 and 0x7f0804b9.
   */
  public static final int mbridge_nativex_sound_close = 0x7f08049e;

  public static final int mbridge_nativex_sound_open = 0x7f08049f;

  public static final int mbridge_order_layout_list_bg = 0x7f0804a0;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0804a1;

  public static final int mbridge_reward_close = 0x7f0804a2;

  public static final int mbridge_reward_close_ec = 0x7f0804a3;

  public static final int mbridge_reward_end_card_shape_bg = 0x7f0804a4;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f0804a5;

  public static final int mbridge_reward_end_land_shape = 0x7f0804a6;

  public static final int mbridge_reward_end_pager_logo = 0x7f0804a7;

  public static final int mbridge_reward_end_shape_oval = 0x7f0804a8;

  /**
   * reward_flag_cn and reward_flag_en are separate IDs, 0x7f0804a9 and 0x7f0804aa, and no code
   * here picks between them.
   */
  public static final int mbridge_reward_flag_cn = 0x7f0804a9;

  public static final int mbridge_reward_flag_en = 0x7f0804aa;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f0804ab;

  public static final int mbridge_reward_notice = 0x7f0804ac;

  public static final int mbridge_reward_popview_close = 0x7f0804ad;

  /**
   * The ten reward_shape_ fields take 0x7f0804ae through 0x7f0804b7 in name order.
   */
  public static final int mbridge_reward_shape_choice = 0x7f0804ae;

  public static final int mbridge_reward_shape_choice_rl = 0x7f0804af;

  public static final int mbridge_reward_shape_end_pager = 0x7f0804b0;

  public static final int mbridge_reward_shape_mf_selector = 0x7f0804b1;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f0804b2;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0804b3;

  public static final int mbridge_reward_shape_order = 0x7f0804b4;

  public static final int mbridge_reward_shape_order_history = 0x7f0804b5;

  public static final int mbridge_reward_shape_progress = 0x7f0804b6;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0804b7;

  public static final int mbridge_reward_sound_close = 0x7f0804b8;

  public static final int mbridge_reward_sound_open = 0x7f0804b9;

  /**
   * The reward_two_title_ variants come in _land and _por pairs for arabia, en, france, germany,
   * japan, korea and russian, fourteen IDs from 0x7f0804ba to 0x7f0804c7. zh and zh_trad have a
   * single ID each, at 0x7f0804c8 and 0x7f0804c9.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f0804ba;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f0804bb;

  public static final int mbridge_reward_two_title_en_land = 0x7f0804bc;

  public static final int mbridge_reward_two_title_en_por = 0x7f0804bd;

  public static final int mbridge_reward_two_title_france_land = 0x7f0804be;

  public static final int mbridge_reward_two_title_france_por = 0x7f0804bf;

  public static final int mbridge_reward_two_title_germany_land = 0x7f0804c0;

  public static final int mbridge_reward_two_title_germany_por = 0x7f0804c1;

  public static final int mbridge_reward_two_title_japan_land = 0x7f0804c2;

  public static final int mbridge_reward_two_title_japan_por = 0x7f0804c3;

  public static final int mbridge_reward_two_title_korea_land = 0x7f0804c4;

  public static final int mbridge_reward_two_title_korea_por = 0x7f0804c5;

  public static final int mbridge_reward_two_title_russian_land = 0x7f0804c6;

  public static final int mbridge_reward_two_title_russian_por = 0x7f0804c7;

  public static final int mbridge_reward_two_title_zh = 0x7f0804c8;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f0804c9;

  public static final int mbridge_reward_user = 0x7f0804ca;

  /**
   * reward_vast_end_close and reward_vast_end_ok are adjacent at 0x7f0804cb and 0x7f0804cc.
   */
  public static final int mbridge_reward_vast_end_close = 0x7f0804cb;

  public static final int mbridge_reward_vast_end_ok = 0x7f0804cc;

  public static final int mbridge_reward_video_icon = 0x7f0804cd;

  /**
   * reward_video_progress_bg and reward_video_progressbar_bg differ only by the bar in the name
   * and hold 0x7f0804ce and 0x7f0804cf.
   */
  public static final int mbridge_reward_video_progress_bg = 0x7f0804ce;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f0804cf;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f0804d0;

  /**
   * mbridge_shape_btn through mbridge_shape_splash_rightbottom_corners_10 form six consecutive
   * IDs, 0x7f0804d1 to 0x7f0804d6.
   */
  public static final int mbridge_shape_btn = 0x7f0804d1;

  public static final int mbridge_shape_corners_bg = 0x7f0804d2;

  public static final int mbridge_shape_line = 0x7f0804d3;

  public static final int mbridge_shape_splash_circle_14 = 0x7f0804d4;

  public static final int mbridge_shape_splash_corners_14 = 0x7f0804d5;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0804d6;

  public static final int mbridge_slide_hand = 0x7f0804d7;

  public static final int mbridge_slide_rightarrow = 0x7f0804d8;

  /**
   * splash_ad_right_bottom_corner_en and _zh are a pair at 0x7f0804d9 and 0x7f0804da, as are
   * splash_pop_ad and splash_pop_ad_en at 0x7f0804e6 and 0x7f0804e7.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f0804d9;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f0804da;

  public static final int mbridge_splash_btn_arrow_right = 0x7f0804db;

  public static final int mbridge_splash_btn_circle = 0x7f0804dc;

  public static final int mbridge_splash_btn_finger = 0x7f0804dd;

  public static final int mbridge_splash_btn_go = 0x7f0804de;

  public static final int mbridge_splash_btn_light = 0x7f0804df;

  /**
   * The three splash_button_bg_ IDs, gray, gray_55 and green, run from 0x7f0804e0 to 0x7f0804e2.
   */
  public static final int mbridge_splash_button_bg_gray = 0x7f0804e0;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f0804e1;

  public static final int mbridge_splash_button_bg_green = 0x7f0804e2;

  public static final int mbridge_splash_close_bg = 0x7f0804e3;

  public static final int mbridge_splash_m_circle = 0x7f0804e4;

  public static final int mbridge_splash_notice = 0x7f0804e5;

  public static final int mbridge_splash_pop_ad = 0x7f0804e6;

  public static final int mbridge_splash_pop_ad_en = 0x7f0804e7;

  public static final int mbridge_splash_popview_close = 0x7f0804e8;

  public static final int mbridge_splash_popview_default = 0x7f0804e9;

  /**
   * full_star, full_while_star and half_star end the class at 0x7f0804ea through 0x7f0804ec, the
   * highest values here.
   */
  public static final int mbridge_video_common_full_star = 0x7f0804ea;

  public static final int mbridge_video_common_full_while_star = 0x7f0804eb;

  public static final int mbridge_video_common_half_star = 0x7f0804ec;

  /**
   * Private, so the class cannot be instantiated from outside, and all 154 fields are static and
   * reached through R$drawable.
   */
  private R$drawable() {}

}
