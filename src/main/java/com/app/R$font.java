/*
 * Defines no font constants, and the private constructor blocks instances from outside.
 */
package com.app;

public final class R$font {
  private R$font() {}

}
