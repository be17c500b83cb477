/*
 * Holds eleven int ID constants for dimensions of the video_common_alertview group, valued
 * 0x7f0704a2 through 0x7f0704ac with one step per field in name order. As compile-time constants
 * they are copied into callers when built.
 */
package com.app;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f0704a2;

  public static final int mbridge_video_common_alertview_button_height = 0x7f0704a3;

  public static final int mbridge_video_common_alertview_button_margintop = 0x7f0704a4;

  public static final int mbridge_video_common_alertview_button_radius = 0x7f0704a5;

  public static final int mbridge_video_common_alertview_button_textsize = 0x7f0704a6;

  public static final int mbridge_video_common_alertview_button_width = 0x7f0704a7;

  public static final int mbridge_video_common_alertview_content_margintop = 0x7f0704a8;

  public static final int mbridge_video_common_alertview_content_size = 0x7f0704a9;

  /**
   * contentview_maxwidth sits just before contentview_minwidth, at 0x7f0704aa then 0x7f0704ab,
   * matching name order.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0704aa;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0704ab;

  public static final int mbridge_video_common_alertview_title_size = 0x7f0704ac;

  private R$dimen() {}

}
