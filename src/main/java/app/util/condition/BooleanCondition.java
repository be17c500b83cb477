/*
 * Single-method check reporting whether some condition currently holds.
 */
package app.util.condition;

public interface BooleanCondition {
    boolean isMet();
}
