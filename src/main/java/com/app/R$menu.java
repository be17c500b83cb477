/*
 * Declares no constants, and its private constructor only blocks instantiation from outside the
 * class.
 */
package com.app;

public final class R$menu {
	private R$menu() {}
}
