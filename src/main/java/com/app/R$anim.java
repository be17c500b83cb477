/*
 * Holds two int ID constants for animations, 0x7f010033 and 0x7f010034.
 */
package com.app;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f010033;

  public static final int mbridge_reward_activity_stay = 0x7f010034;

  private R$anim() {}

}
