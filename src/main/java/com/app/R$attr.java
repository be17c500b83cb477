/*
 * Holds six int ID constants for attributes, 0x7f04049d through 0x7f0404a2, one step apart in name
 * order, with no instances.
 */
package com.app;

public final class R$attr {
  public static final int mbridge_click = 0x7f04049d;

  public static final int mbridge_data = 0x7f04049e;

  public static final int mbridge_effect = 0x7f04049f;

  public static final int mbridge_effect_strategy = 0x7f0404a0;

  public static final int mbridge_report = 0x7f0404a1;

  public static final int mbridge_strategy = 0x7f0404a2;

  private R$attr() {}

}
