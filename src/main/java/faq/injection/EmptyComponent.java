/*
 * Declares an empty final class with no members or behaviour.
 */
package faq.injection;

public final class EmptyComponent {
}
