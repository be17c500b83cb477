/*
 * Contains no fields, just a private constructor so nothing outside instantiates it.
 */
package com.app;

public final class R$array {
  private R$array() {}

}
