/*
 * Declares no constants, and its private constructor only keeps other code from creating an
 * instance.
 */
package com.app;

public final class R$mipmap {
	private R$mipmap() {}
}
