/*
 * Holds int string constants named with the mbridge prefix, in one unbroken ascending run from
 * 2132017950 to 2132017992 that follows the code-point order of the names. Names that share a
 * prefix, such as cm_feedback, download_notify, reward or splash, sit together and take adjacent
 * values. These are constant variables, so a changed value reaches code that uses it only when
 * that code is compiled again.
 */
package com.app;

public final class R$string {
	/**
	 * The cm_feedback entries run from 2132017950 to 2132017961. The dialog_close names precede
	 * the dialog_content names because 'l' (108) comes before 'o' (111).
	 */
	public static final int mbridge_cm_feedback_btn_text=2132017950;
	public static final int mbridge_cm_feedback_dialog_close_close=2132017951;
	public static final int mbridge_cm_feedback_dialog_close_submit=2132017952;
	public static final int mbridge_cm_feedback_dialog_content_fraud=2132017953;
	public static final int mbridge_cm_feedback_dialog_content_misleading=2132017954;
	public static final int mbridge_cm_feedback_dialog_content_not_play=2132017955;
	public static final int mbridge_cm_feedback_dialog_content_other=2132017956;
	public static final int mbridge_cm_feedback_dialog_content_por_violence=2132017957;
	public static final int mbridge_cm_feedback_dialog_content_sound_problems=2132017958;
	public static final int mbridge_cm_feedback_dialog_privacy_des=2132017959;
	public static final int mbridge_cm_feedback_dialog_submit_notice=2132017960;
	public static final int mbridge_cm_feedback_dialog_title=2132017961;
	/**
	 * The download_notify entries span 2132017962 to 2132017978. pause (2132017973) sorts before
	 * prefix_download and prefix_pause because its 'a' comes before the 'r' in prefix.
	 */
	public static final int mbridge_download_notify_cancel=2132017962;
	public static final int mbridge_download_notify_continue=2132017963;
	public static final int mbridge_download_notify_download_failed=2132017964;
	public static final int mbridge_download_notify_download_finish_to_install=2132017965;
	public static final int mbridge_download_notify_download_interrupt=2132017966;
	public static final int mbridge_download_notify_downloading=2132017967;
	public static final int mbridge_download_notify_ins=2132017968;
	public static final int mbridge_download_notify_ins_progress_des=2132017969;
	public static final int mbridge_download_notify_network_error=2132017970;
	public static final int mbridge_download_notify_open=2132017971;
	public static final int mbridge_download_notify_open_progress_des=2132017972;
	public static final int mbridge_download_notify_pause=2132017973;
	public static final int mbridge_download_notify_prefix_download=2132017974;
	public static final int mbridge_download_notify_prefix_pause=2132017975;
	public static final int mbridge_download_notify_start_download=2132017976;
	public static final int mbridge_download_notify_update_finish_to_install=2132017977;
	public static final int mbridge_download_notify_update_package=2132017978;
	public static final int mbridge_reward_appdesc=2132017979;
	public static final int mbridge_reward_apptitle=2132017980;
	public static final int mbridge_reward_clickable_cta_btntext=2132017981;
	public static final int mbridge_reward_endcard_ad=2132017982;
	public static final int mbridge_reward_endcard_vast_notice=2132017983;
	public static final int mbridge_reward_heat_count_unit=2132017984;
	public static final int mbridge_reward_install=2132017985;
	public static final int mbridge_reward_video_view_reward_time_complete=2132017986;
	public static final int mbridge_reward_video_view_reward_time_left=2132017987;
	public static final int mbridge_reward_video_view_reward_time_left_skip_time=2132017988;
	public static final int mbridge_reward_viewed_text_str=2132017989;
	/**
	 * can_skip comes first, then can_skip_not and then can_skip_s. A name sorts before its own
	 * extensions, and '_n' sorts before '_s'.
	 */
	public static final int mbridge_splash_count_time_can_skip=2132017990;
	public static final int mbridge_splash_count_time_can_skip_not=2132017991;
	public static final int mbridge_splash_count_time_can_skip_s=2132017992;
	/**
	 * The private constructor blocks instances from outside the class, so the class serves only as
	 * a holder of static values.
	 */
	private R$string() {}
}
