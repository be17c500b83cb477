/*
 * Declares an empty final class with no fields or methods; nothing here does any work.
 */
package util;

public final class PlaceholderOne {}
