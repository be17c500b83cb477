/*
 * Empty holder with no constants; its private constructor prevents instances from outside.
 */
package com.app;

public final class R$bool {
  private R$bool() {}

}
